/*
 * Renames the file on disk on each update before MediaStoreProvider records the new values. The
 * uri's last segment is a 1-based position in FILES, and install registers this subclass under the
 * "media" authority after the base class has listed the files.
 */
package testutil;

import android.content.ContentValues;
import android.net.Uri;

import java.io.File;

import org.robolectric.Robolectric;

/** MediaStoreProvider whose new display name renames the file on disk, with its type's extension, as Android 11's media store does. */
public class RenamingMediaStore extends MediaStoreProvider {
    public static void install(File... files) {
        MediaStoreProvider.install(files);
        Robolectric.setupContentProvider(RenamingMediaStore.class, "media");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // For example, a uri ending in /3 selects FILES index 2.
        int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
        File renamed = new File(FILES.get(index).getParent(), values.getAsString("_display_name") + ".pdf");
        // If the rename fails, update reports 0 rows and leaves FILES and the base store
        // unchanged.
        if (!FILES.get(index).renameTo(renamed)) return 0;
        FILES.set(index, renamed);
        return super.update(uri, values, selection, args);
    }
}
