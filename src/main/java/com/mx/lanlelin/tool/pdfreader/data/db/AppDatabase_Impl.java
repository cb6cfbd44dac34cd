/*
 * Implements AppDatabase on top of Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, checks and opens the single FileInfo table, createInvalidationTracker observes that
 * table, and fileInfoDao hands out one lazily built FileInfoDaoImpl. Room calls createAllTables on
 * a new database and onValidateSchema to compare the table on disk with the expected columns;
 * onOpen then records the database and starts invalidation tracking before registered callbacks
 * run. clearAllTables empties FileInfo inside a transaction and must be called off the main
 * thread.
 */
package com.mx.lanlelin.tool.pdfreader.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.FileInfoDao;
import app.db.FileInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile FileInfoDao _fileInfoDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1, and RoomOpenHelper calls its methods as the
        // database is created, opened or migrated. The two hash strings passed at the end are the
        // identity values RoomOpenHelper compares with what room_master_table holds.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, so each insert must supply all eleven non-key values;
                // idDb is filled in by AUTOINCREMENT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FileInfo` (`idDb` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idMediaStore` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `date` INTEGER NOT NULL, `size` INTEGER NOT NULL, `pages` INTEGER NOT NULL, `dateRead` INTEGER NOT NULL, `isRecent` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `bm_isBookmark` INTEGER NOT NULL, `bm_pages` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, however
                // often table creation runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2eb838160aaae69f826fa24f919160f')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only FileInfo is dropped. The loop that follows only checks that each registered
                // callback is non-null and calls no method on it.
                _db.execSQL("DROP TABLE IF EXISTS `FileInfo`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so the invalidation tracker and the callbacks' onOpen,
                // which run after it in this order, work on the database that was just opened.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // After a migration, DBUtil removes any full-text-search sync triggers it finds in
                // the database.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema, passed to Room's TableInfo.Column as name, type, not-null flag,
                // primary-key position, default value and creation source. Only idDb has key
                // position 1; 0 marks a column outside the key. The map capacity of 12 matches the
                // column count.
                HashMap<String, TableInfo.Column> _columnsFileInfo = new HashMap<>(12);
                _columnsFileInfo.put("idDb", new TableInfo.Column("idDb", "INTEGER", true, 1, null, 1));
                _columnsFileInfo.put("idMediaStore", new TableInfo.Column("idMediaStore", "INTEGER", true, 0, null, 1));
                _columnsFileInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFileInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsFileInfo.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsFileInfo.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsFileInfo.put("pages", new TableInfo.Column("pages", "INTEGER", true, 0, null, 1));
                _columnsFileInfo.put("dateRead", new TableInfo.Column("dateRead", "INTEGER", true, 0, null, 1));
                _columnsFileInfo.put("isRecent", new TableInfo.Column("isRecent", "INTEGER", true, 0, null, 1));
                _columnsFileInfo.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsFileInfo.put("bm_isBookmark", new TableInfo.Column("bm_isBookmark", "INTEGER", true, 0, null, 1));
                _columnsFileInfo.put("bm_pages", new TableInfo.Column("bm_pages", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected, so an index or foreign key found on
                // disk also makes the comparison fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysFileInfo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFileInfo = new HashSet<>(0);
                TableInfo _infoFileInfo = new TableInfo("FileInfo", _columnsFileInfo, _foreignKeysFileInfo, _indicesFileInfo);
                TableInfo _existingFileInfo = TableInfo.read(_db, "FileInfo");
                // Any difference in a column's name, type, nullability or key position gives a
                // false result, which makes Room fail the open with this message showing both
                // schemas.
                if (!_infoFileInfo.equals(_existingFileInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "FileInfo(com.mx.lanlelin.tool.pdfreader.model.FileInfo).\n Expected:\n" + _infoFileInfo + "\n Found:\n" + _existingFileInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c2eb838160aaae69f826fa24f919160f", "147aeed573a653cbd8b13768d267a3e2")).build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // FileInfo is the only observed table; there are no shadow tables or views to map.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "FileInfo");
    }

    // Deletes every row of the FileInfo table.
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // assertNotMainThread throws when this runs on the main thread, unless the Room
        // configuration allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached, so a failing DELETE leaves the table unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `FileInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Double-checked locking: the first unlocked read skips the lock once the DAO exists, and the
     * second check inside the lock stops two racing threads from each building a FileInfoDaoImpl.
     * The volatile field makes the stored instance visible to other threads.
     */
    @Override // com.mx.lanlelin.tool.pdfreader.data.db.AppDatabase
    public FileInfoDao fileInfoDao() {
        FileInfoDao fileInfoDao;
        if (this._fileInfoDao != null) {
            return this._fileInfoDao;
        }
        synchronized (this) {
            if (this._fileInfoDao == null) {
                this._fileInfoDao = new FileInfoDaoImpl(this);
            }
            fileInfoDao = this._fileInfoDao;
        }
        return fileInfoDao;
    }
}
