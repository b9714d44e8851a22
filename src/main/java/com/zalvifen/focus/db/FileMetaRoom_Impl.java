/*
 * A concrete Room database for file metadata. It builds the SQLite open helper, declares no
 * auto-migrations, registers FileMetaQueries as a DAO needing no type converters, and creates an
 * invalidation tracker with empty shadow-table and view maps. getFileMetaDao lazily creates one
 * DAO per database instance, and every operation in FileMetaRoom uses that DAO.
 */
package com.zalvifen.focus.db;

import com.bumptech.glide.c_2;

import f2.SheetMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.filemeta.FileMetaQueries;

public final class FileMetaRoom_Impl extends FileMetaRoom {
    public volatile FileMetaQueries fileMetaDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is a SheetMath built from this database with 1 and 3. The two c_2.I values
        // fill Room's identity-hash parameters.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SheetMath(this, 1, 3), c_2.I(""), c_2.I(""));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        // Registering the Room helper as callback means its create, open and migration steps run
        // when the factory-made helper opens the named database file.
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // FileMetaQueries is listed as needing no type converters, which Room checks against the
        // converters in the configuration.
        hashMap.put(FileMetaQueries.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final FileMetaQueries getFileMetaDao() {
        FileMetaQueries fileMetaDao;
        // With double-checked locking, the volatile read avoids the lock after the first call, and
        // the recheck under the lock keeps racing threads from creating two DAOs.
        if (this.fileMetaDao != null) {
            return this.fileMetaDao;
        }
        synchronized (this) {
            if (this.fileMetaDao == null) {
                this.fileMetaDao = new FileMetaQueries(this);
            }
            fileMetaDao = this.fileMetaDao;
        }
        return fileMetaDao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), c_2.I(""));
    }
}
