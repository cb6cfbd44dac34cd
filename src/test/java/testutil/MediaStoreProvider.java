/*
 * Answers media-store queries from the static FILES list that install fills, and records every
 * update's values in UPDATES. install resets both lists and registers the provider under the media
 * authority, so each call replaces the previous test's files.
 */
package testutil;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Plays the device's media store: lists the files a test adds, by _data path and _id. */
public class MediaStoreProvider extends ContentProvider {
    public static final List<File> FILES = new ArrayList<>();
    public static final List<ContentValues> UPDATES = new ArrayList<>();

    public static void install(File... files) {
        FILES.clear();
        UPDATES.clear();
        FILES.addAll(java.util.Arrays.asList(files));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns._ID});
        // A numeric last segment asks for one item by id.
        String last = uri.getLastPathSegment();
        for (int i = 0; i < FILES.size(); i++) {
            // Ids are the 1-based list positions: with three files, a query ending in /2 returns
            // only the second.
            String id = String.valueOf(i + 1);
            if (last.matches("\\d+") && !last.equals(id)) continue;
            // When selection arguments are given, the first one is also read as an id.
            if (args != null && !args[0].equals(id)) continue;
            cursor.addRow(new Object[] {FILES.get(i).getPath(), i + 1});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "application/pdf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        UPDATES.add(values);
        // Every update reports one changed row, whatever it asked for.
        return 1;
    }
}
