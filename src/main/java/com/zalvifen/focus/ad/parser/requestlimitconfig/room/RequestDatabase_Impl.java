/*
 * Opens a version-1 SQLite database holding one table, RowRange, of integer start and end values
 * keyed by start, and hands out its single DAO. createOpenHelper wraps a delegate in
 * RoomOpenHelper. On first open, RoomOpenHelper runs createAllTables and onCreate. On later opens
 * it checks the stored identity hash, and it calls onOpen on every open. The invalidation tracker
 * watches RowRange, clearAllTables empties it, and getRequestDao builds the AdTimestamp DAO once
 * and shares it.
 */
package com.zalvifen.focus.ad.parser.requestlimitconfig.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.requestlimit.AdTimestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's generated implementation of {@link RequestDatabase}: the {@code RowRange} table and its DAO. */
public final class RequestDatabase_Impl extends RequestDatabase {
    /**
     * Volatile, so the unlocked read in getRequestDao sees a DAO fully built by another thread; it
     * stays null until the first call.
     */
    private volatile AdTimestamp _adTimestamp;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only start is the primary key, so two rows may share an end but never a start.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RowRange` (`start` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`start`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that RoomOpenHelper compares on each later open;
                // it must equal the hashes passed to RoomOpenHelper below, or opening fails.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b6a002afc7118720224c781289bd2b2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only RowRange; room_master_table stays, and each registered callback is
                // then told of the destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `RowRange`");
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialized and before callbacks run, so
                // both see the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsRowRange = new HashMap<String, TableInfo.Column>(2);
                // start is NOT NULL and first (1) in the primary key; end is NOT NULL with 0,
                // meaning it is outside the key; neither has a default.
                _columnsRowRange.put("start", new TableInfo.Column("start", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRowRange.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRowRange = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRowRange = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRowRange = new TableInfo("RowRange", _columnsRowRange, _foreignKeysRowRange, _indicesRowRange);
                // Reads the actual columns, foreign keys and indices from disk. Any difference,
                // such as a missing end column or an extra index, fails validation with both
                // shapes in the message.
                final TableInfo _existingRowRange = TableInfo.read(db, "RowRange");
                if (!_infoRowRange.equals(_existingRowRange)) {
                    return new RoomOpenHelper.ValidationResult(false, "RowRange(app.requestlimit.RowRange).\n"
                            + " Expected:\n" + _infoRowRange + "\n"
                            + " Found:\n" + _existingRowRange);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4b6a002afc7118720224c781289bd2b2", "4b6a002afc7118720224c781289bd2b2");
        // The factory in the configuration decides which SQLite helper opens the database named by
        // configuration.name, with this callback attached.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow or view tables, only writes to RowRange invalidate observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RowRange");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database allows main-thread queries, since the
        // delete and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, endTransaction runs without setTransactionSuccessful and the
            // delete rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RowRange`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failure; the full checkpoint moves write-ahead log pages into the
            // main file before VACUUM reclaims freed space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO class maps to an empty list: it needs no type converters.
        _typeConvertersMap.put(AdTimestamp.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List createAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public AdTimestamp getRequestDao() {
        if (_adTimestamp != null) {
            return _adTimestamp;
        } else {
            synchronized (this) {
                // Checked again under the lock, so two threads racing past the first check still
                // build only one AdTimestamp.
                if (_adTimestamp == null) {
                    _adTimestamp = new AdTimestamp(this);
                }
                return _adTimestamp;
            }
        }
    }
}
