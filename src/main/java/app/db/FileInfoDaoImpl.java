package app.db;

import android.database.Cursor;

import app.json.IntListJsonParser;
import app.model.Bookmark;
import app.model.RecentDocument;

import b.g.e.i_2;
import b.g.e.o;

import e.s.f_2;
import e.s.h_2;
import e.s.j_2;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Accesses the FileInfo table through prepared statements, one field per statement, all built once
 * in the constructor.
 */
public final class FileInfoDaoImpl implements FileInfoDao {
    public final f_2 database;

    public final IntListJsonParser jsonParser;

    public final e.s.b_2<RecentDocument> insertAdapter;

    public final j_2 deleteStatement;

    public final j_2 updateNameStatement;

    public final j_2 updateRecentStatement;

    public final j_2 updateFavoriteStatement;

    public FileInfoDaoImpl(final f_2 __db) {
        this.jsonParser = new IntListJsonParser();
        this.database = __db;
        this.insertAdapter = new e.s.b_2<RecentDocument>(__db) {
            @Override
            public String b() {
                // nullif(?, 0) turns an idDb of 0 into NULL, so a new document gets a generated
                // key; OR REPLACE overwrites a row whose key conflicts.
                return "INSERT OR REPLACE INTO `FileInfo` (`idDb`,`idMediaStore`,`name`,`path`,`date`,`size`,`pages`,`dateRead`,`isRecent`,`isFavorite`,`bm_isBookmark`,`bm_pages`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(e.u.a.f.f_2 stmt, RecentDocument value) {
                stmt.f.bindLong(1, (long) value.idDb);
                stmt.f.bindLong(2, value.idMediaStore);
                if (value.name == null) {
                    stmt.f.bindNull(3);
                } else {
                    stmt.f.bindString(3, value.name);
                }
                if (value.path == null) {
                    stmt.f.bindNull(4);
                } else {
                    stmt.f.bindString(4, value.path);
                }
                stmt.f.bindLong(5, value.date);
                stmt.f.bindLong(6, value.size);
                stmt.f.bindLong(7, (long) value.pages);
                stmt.f.bindLong(8, value.dateRead);
                stmt.f.bindLong(9, (long) (value.isRecent ? 1 : 0));
                stmt.f.bindLong(10, (long) (value.isFavorite ? 1 : 0));
                // A null bookmark writes NULL into both bm_ columns, and findByPath reads that
                // back as a null bookmark.
                Bookmark bookmark = value.bookmark;
                if (bookmark != null) {
                    stmt.f.bindLong(11, (long) (bookmark.isBookmark ? 1 : 0));
                    IntListJsonParser parser = FileInfoDaoImpl.this.jsonParser;
                    ArrayList<Integer> pages = bookmark.pages;
                    Objects.requireNonNull(parser);
                    g.j.b.f_2.e(pages, "any");

                    i_2 gson = new i_2();
                    Class pagesClass = pages.getClass();
                    StringWriter jsonWriter = new StringWriter();
                    try {
                        // Pages are stored as a JSON array string; for example, pages 3 and 7
                        // become "[3,7]", which parseIntList reads back.
                        gson.e(pages, pagesClass, gson.d(jsonWriter));
                    } catch (IOException ioException) {
                        throw new o(ioException);
                    }
                    String pagesJson = jsonWriter.toString();
                    g.j.b.f_2.d(pagesJson, "gson.toJson(any)");

                    stmt.f.bindString(12, pagesJson);
                } else {
                    stmt.f.bindNull(11);
                    stmt.f.bindNull(12);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new j_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM FileInfo WHERE idDb =?";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateNameStatement = new j_2(__db) {
            @Override
            public String b() {
                return "UPDATE FileInfo SET name=? ,path=? WHERE path=?";
            }
        };
        this.updateRecentStatement = new j_2(__db) {
            @Override
            public String b() {
                return "UPDATE FileInfo SET isRecent=?, dateRead=? WHERE path=?";
            }
        };
        this.updateFavoriteStatement = new j_2(__db) {
            @Override
            public String b() {
                return "UPDATE FileInfo SET isFavorite=? WHERE path=?";
            }
        };
        new AtomicBoolean(false);
    }

    public boolean existsByPath(String path) {
        h_2 statement = h_2.f("SELECT EXISTS(SELECT * FROM FileInfo WHERE path =?)", 1);
        if (path == null) {
            // A null path binds NULL, and "path = NULL" matches no row in SQL, so the result is
            // false.
            statement.j(1);
        } else {
            statement.l(1, path);
        }

        this.database.b();
        f_2 db = this.database;
        boolean exists = false;
        // The cursor is closed in the finally block even if reading it throws.
        Cursor cursor = e.s.l.b_2.b(db, statement, false, null);

        boolean result;
        try {
            // EXISTS yields a single row holding 0 or 1; no row at all is also read as false.
            if (cursor.moveToFirst()) {
                exists = cursor.getInt(0) != 0;
            }

            result = exists;
        } finally {
            cursor.close();
            statement.o();
        }

        return result;
    }

    public RecentDocument findByPath(String path) {
        h_2 statement = h_2.f("SELECT * FROM FileInfo WHERE path=?", 1);
        statement.l(1, path);
        this.database.b();
        f_2 db = this.database;
        Cursor cursor = e.s.l.b_2.b(db, statement, false, null);

        RecentDocument result;
        try {
            // Columns are looked up by name, so the result does not depend on column order in the
            // table.
            int idDbIndex = e.r.a.n(cursor, "idDb");
            int idMediaStoreIndex = e.r.a.n(cursor, "idMediaStore");
            int nameIndex = e.r.a.n(cursor, "name");
            int pathIndex = e.r.a.n(cursor, "path");
            int dateIndex = e.r.a.n(cursor, "date");
            int sizeIndex = e.r.a.n(cursor, "size");
            int pagesIndex = e.r.a.n(cursor, "pages");
            int dateReadIndex = e.r.a.n(cursor, "dateRead");
            int isRecentIndex = e.r.a.n(cursor, "isRecent");
            int isFavoriteIndex = e.r.a.n(cursor, "isFavorite");
            int bmIsBookmarkIndex = e.r.a.n(cursor, "bm_isBookmark");
            int bmPagesIndex = e.r.a.n(cursor, "bm_pages");
            RecentDocument document = null;
            // When no row matches the path, null is returned.
            if (cursor.moveToFirst()) {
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
                // A bookmark is built when either bm_ column holds a value; only when both are
                // NULL is it null.
                if (!cursor.isNull(bmIsBookmarkIndex) || !cursor.isNull(bmPagesIndex)) {
                    boolean isBookmark;
                    if (cursor.getInt(bmIsBookmarkIndex) != 0) {
                        isBookmark = true;
                    } else {
                        isBookmark = false;
                    }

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

                // idDb is not a constructor argument, so it is set after construction.
                document.idDb = cursor.getInt(idDbIndex);
            }

            result = document;
        } finally {
            cursor.close();
            statement.o();
        }

        return result;
    }

    public int updateFavorite(boolean isFavorite, String path) {
        this.database.b();
        e.u.a.f.f_2 stmt = this.updateFavoriteStatement.a();
        stmt.f.bindLong(1, (long)(isFavorite ? 1 : 0));
        if (path == null) {
            stmt.f.bindNull(2);
        } else {
            stmt.f.bindString(2, path);
        }

        // Work between c() and g() reaches l() only when stmt.a() returns without throwing.
        this.database.c();

        int updated;
        try {
            updated = stmt.a();
            this.database.l();
        } finally {
            this.database.g();
            j_2 statement = this.updateFavoriteStatement;
            // a_4 is reset only when stmt is the same instance that c holds.
            if (stmt == statement.c) {
                statement.a_4.set(false);
            }

        }

        return updated;
    }

    public int updateRecent(boolean isRecent, long dateRead, String path) {
        this.database.b();
        e.u.a.f.f_2 stmt = this.updateRecentStatement.a();
        stmt.f.bindLong(1, (long)(isRecent ? 1 : 0));
        stmt.f.bindLong(2, dateRead);
        if (path == null) {
            stmt.f.bindNull(3);
        } else {
            stmt.f.bindString(3, path);
        }

        // The same c(), l(), g() sequence as in updateFavorite applies here.
        this.database.c();

        int updated;
        try {
            updated = stmt.a();
            this.database.l();
        } finally {
            this.database.g();
            j_2 statement = this.updateRecentStatement;
            if (stmt == statement.c) {
                statement.a_4.set(false);
            }

        }

        return updated;
    }

    public void insert(RecentDocument document) {
        this.database.b();
        this.database.c();

        try {
            // Inserts and replaces use the same INSERT OR REPLACE statement, with the binding
            // rules defined in the constructor.
            this.insertAdapter.e(document);
            this.database.l();
        } finally {
            this.database.g();
        }

    }

}
