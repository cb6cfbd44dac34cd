/*
 * Stores and reads RecentDocument rows in the FileInfo table through Room. Reads bind a
 * RoomSQLiteQuery and pass it to the shared query method, which turns each cursor row into a
 * RecentDocument. Writes bind one of the SharedSQLiteStatement fields built once in the
 * constructor and run it inside a transaction. A bookmark is split into bm_isBookmark and a
 * bm_pages JSON text, which the insert adapter writes with Gson and IntListJsonParser parses back.
 * Every public method first asserts it is off the main thread.
 */
package app.db;

import android.database.Cursor;

import app.json.IntListJsonParser;
import app.model.Bookmark;
import app.model.RecentDocument;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each write's SQL is held in a final SharedSQLiteStatement, so repeated calls reuse one prepared
 * statement instead of preparing a new one each time.
 */
public final class FileInfoDaoImpl implements FileInfoDao {
    public final RoomDatabase database;

    /**
     * Parses bm_pages back into a page list when rows are read; the insert adapter only checks it
     * for null and serializes with its own Gson.
     */
    public final IntListJsonParser jsonParser;

    public final EntityInsertionAdapter<RecentDocument> insertAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement updateNameStatement;

    public final SharedSQLiteStatement updateRecentStatement;

    public final SharedSQLiteStatement updateFavoriteStatement;

    public FileInfoDaoImpl(final RoomDatabase __db) {
        this.jsonParser = new IntListJsonParser();
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<RecentDocument>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an idDb of 0, so a document not yet stored
                // does not write the literal key 0. OR REPLACE replaces a row that conflicts on a
                // key or unique column instead of failing the insert.
                return "INSERT OR REPLACE INTO `FileInfo` (`idDb`,`idMediaStore`,`name`,`path`,`date`,`size`,`pages`,`dateRead`,`isRecent`,`isFavorite`,`bm_isBookmark`,`bm_pages`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentDocument value) {
                // Parameter numbers follow the column list above, from 1 for idDb to 12 for
                // bm_pages. Booleans become 1 or 0, and query reads any nonzero value back as
                // true.
                stmt.bindLong(1, (long) value.idDb);
                stmt.bindLong(2, value.idMediaStore);
                if (value.fileName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.fileName);
                }
                if (value.filePath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.filePath);
                }
                stmt.bindLong(5, value.lastModified);
                stmt.bindLong(6, value.fileSize);
                stmt.bindLong(7, (long) value.pages);
                stmt.bindLong(8, value.lastRead);
                stmt.bindLong(9, (long) (value.isRecent ? 1 : 0));
                stmt.bindLong(10, (long) (value.isFavorite ? 1 : 0));
                // A null bookmark leaves both bm_ columns NULL, which is the one case query turns
                // back into a null bookmark.
                Bookmark bookmark = value.bookmark;
                if (bookmark != null) {
                    stmt.bindLong(11, (long) (bookmark.allPages ? 1 : 0));
                    IntListJsonParser parser = FileInfoDaoImpl.this.jsonParser;
                    ArrayList<Integer> pages = bookmark.pages;
                    Objects.requireNonNull(parser);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pages, "any");

                    // The page list is written as a JSON array using its runtime class, so pages 3
                    // and 7 become the text [3,7].
                    Gson gson = new Gson();
                    Class pagesClass = pages.getClass();
                    StringWriter jsonWriter = new StringWriter();
                    try {
                        gson.toJson(pages, pagesClass, gson.newJsonWriter(jsonWriter));
                    } catch (IOException ioException) {
                        // Wrapping the IOException as JsonIOException lets the failure leave bind,
                        // which declares no checked exceptions.
                        throw new JsonIOException(ioException);
                    }
                    String pagesJson = jsonWriter.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pagesJson, "gson.toJson(any)");

                    stmt.bindString(12, pagesJson);
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
            }
        };
        new AtomicBoolean(false);
        // Each SharedSQLiteStatement compiles its SQL once. acquire lends it to a caller and
        // release hands it back, and each acquire in this class is paired with a release in a
        // finally block.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM FileInfo WHERE idDb =?";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateNameStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The parameters are the new name, the new path, then the old path to match, so
                // every row stored under oldPath moves to the new path.
                return "UPDATE FileInfo SET name=? ,path=? WHERE path=?";
            }
        };
        this.updateRecentStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE FileInfo SET isRecent=?, dateRead=? WHERE path=?";
            }
        };
        this.updateFavoriteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE FileInfo SET isFavorite=? WHERE path=?";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * EXISTS yields one row holding 0 or 1, so the answer is column 0 of the first row; an empty
     * cursor leaves the result false.
     */
    public boolean existsByPath(String path) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM FileInfo WHERE path =?)", 1);
        // A null path binds NULL, and path = NULL is never true in SQL, so the result is false.
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }

        // Room throws here on the main thread unless the database was built to allow main-thread
        // queries.
        this.database.assertNotMainThread();
        RoomDatabase db = this.database;
        boolean exists = false;
        Cursor cursor = DBUtil.query(db, statement, false, null);

        boolean result;
        try {
            if (cursor.moveToFirst()) {
                exists = cursor.getInt(0) != 0;
            }

            result = exists;
        } finally {
            // These steps run in finally, so they happen even when reading throws; release returns
            // the RoomSQLiteQuery to Room's pool for later acquire calls.
            cursor.close();
            statement.release();
        }

        return result;
    }

    /**
     * Keeps only the first row in cursor order, so no match gives null and several rows with the
     * same path still return one document.
     */
    public RecentDocument findByPath(String path) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE path=?", 1);
        statement.bindString(1, path);
        ArrayList<RecentDocument> documents = query(statement);
        return documents.isEmpty() ? null : documents.get(0);
    }

    /**
     * The argument is compared with the stored 0 or 1 flag, so 1 lists recent documents and 0
     * lists the rest; getIsFavorite does the same on the favorite flag.
     */
    public List<RecentDocument> getIsRecent(int isRecent) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE isRecent=?", 1);
        statement.bindLong(1, isRecent);
        return query(statement);
    }

    public List<RecentDocument> getIsFavorite(int isFavorite) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE isFavorite=?", 1);
        statement.bindLong(1, isFavorite);
        return query(statement);
    }

    /**
     * Shared reader for each SELECT * here: it resolves every column index by name once, then
     * builds one RecentDocument per row, and it closes the cursor and releases the query even on
     * failure.
     */
    private ArrayList<RecentDocument> query(RoomSQLiteQuery statement) {
        this.database.assertNotMainThread();
        RoomDatabase db = this.database;
        Cursor cursor = DBUtil.query(db, statement, false, null);

        ArrayList<RecentDocument> result = new ArrayList<>();
        try {
            // getColumnIndexOrThrow throws if a column is absent, so a query passed here must
            // return all twelve columns read below.
            int idDbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idDb");
            int idMediaStoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idMediaStore");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int pagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pages");
            int dateReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateRead");
            int isRecentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecent");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int bmIsBookmarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bm_isBookmark");
            int bmPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bm_pages");
            RecentDocument document = null;
            while (cursor.moveToNext()) {
                long idMediaStore = cursor.getLong(idMediaStoreIndex);
                String name = cursor.getString(nameIndex);
                String filePath = cursor.getString(pathIndex);
                long date = cursor.getLong(dateIndex);
                long size = cursor.getLong(sizeIndex);
                int pages = cursor.getInt(pagesIndex);
                long dateRead = cursor.getLong(dateReadIndex);
                boolean isRecent;
                if (cursor.getInt(isRecentIndex) != 0) {
                    isRecent = true;
                } else {
                    isRecent = false;
                }

                boolean isFavorite;
                if (cursor.getInt(isFavoriteIndex) != 0) {
                    isFavorite = true;
                } else {
                    isFavorite = false;
                }

                Bookmark bookmark;
                // A bookmark is rebuilt when either bm_ column holds a value, which matches bind
                // writing both columns or neither.
                if (!cursor.isNull(bmIsBookmarkIndex) || !cursor.isNull(bmPagesIndex)) {
                    boolean isBookmark;
                    if (cursor.getInt(bmIsBookmarkIndex) != 0) {
                        isBookmark = true;
                    } else {
                        isBookmark = false;
                    }

                    // bm_pages holds the JSON text written by bind, so [3,7] becomes a list of 3
                    // and 7.
                    bookmark = new Bookmark(isBookmark, this.jsonParser.parseIntList(cursor.getString(bmPagesIndex)));
                } else {
                    bookmark = null;
                }

                document = new RecentDocument(idMediaStore
                        , name
                        , filePath
                        , date
                        , size
                        , pages
                        , dateRead
                        , isRecent
                        , isFavorite
                        , bookmark);

                // The constructor takes no row id, so idDb is set afterwards; delete is keyed by
                // this value.
                document.idDb = cursor.getInt(idDbIndex);
                result.add(document);
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return result;
    }

    /**
     * Returns the number of rows whose path matched. A null path binds NULL and matches none, so
     * the result is 0.
     */
    public int updateFavorite(boolean isFavorite, String path) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement stmt = this.updateFavoriteStatement.acquire();
        stmt.bindLong(1, (long)(isFavorite ? 1 : 0));
        if (path == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, path);
        }

        // The transaction is marked successful only when the update returns without throwing.
        this.database.beginTransaction();

        int updated;
        try {
            updated = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits if setTransactionSuccessful was reached and rolls back
            // otherwise; because it sits in finally, it also closes the transaction when the
            // update throws.
            this.database.endTransaction();
            SharedSQLiteStatement statement = this.updateFavoriteStatement;
            // The statement is handed back for reuse.
            statement.release(stmt);

        }

        return updated;
    }

    /**
     * Stores the recent flag as 1 or 0 together with dateRead in one UPDATE, and returns the
     * changed row count, which is 0 when no row has the path.
     */
    public int updateRecent(boolean isRecent, long dateRead, String path) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement stmt = this.updateRecentStatement.acquire();
        stmt.bindLong(1, (long)(isRecent ? 1 : 0));
        stmt.bindLong(2, dateRead);
        if (path == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, path);
        }

        // The same transaction sequence as in updateFavorite applies here.
        this.database.beginTransaction();

        int updated;
        try {
            updated = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            SharedSQLiteStatement statement = this.updateRecentStatement;
            statement.release(stmt);

        }

        return updated;
    }

    /**
     * All three parameters are bound as strings with no NULL branch, unlike the other writers; the
     * changed row count comes from execute.
     */
    public int updateName(String name, String path, String oldPath) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement stmt = this.updateNameStatement.acquire();
        stmt.bindString(1, name);
        stmt.bindString(2, path);
        stmt.bindString(3, oldPath);
        return execute(this.updateNameStatement, stmt);
    }

    /**
     * Removes rows whose idDb matches and returns how many went, which is 0 when no row has that
     * id.
     */
    public int delete(int idDb) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        stmt.bindLong(1, idDb);
        return execute(this.deleteStatement, stmt);
    }

    /**
     * Runs a statement the caller has already acquired and bound, inside a transaction, and
     * returns the changed row count. It then releases the statement back to its
     * SharedSQLiteStatement, so the caller must not use stmt afterwards.
     */
    private int execute(SharedSQLiteStatement statement, SupportSQLiteStatement stmt) {
        this.database.beginTransaction();
        try {
            int updated = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            // The return value is fixed here, but finally still ends and commits the transaction
            // before the method returns.
            return updated;
        } finally {
            this.database.endTransaction();
            statement.release(stmt);
        }
    }

    /**
     * The adapter runs bind and then the INSERT OR REPLACE inside this transaction, so an
     * exception from serializing the bookmark rolls the insert back.
     */
    public void insert(RecentDocument document) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(document);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

}
