/*
 * Concrete database that connects the abstract PushDataRoom to Room. It builds the SQLite open
 * helper from the supplied DatabaseConfiguration, registers no auto-migrations, auto-migration
 * specs or type converters, and hands out one PushDataDao per instance.
 */
package com.zalvifen.focus.popup.room;

import com.bumptech.glide.c_2;

import f2.SheetMath;

import app.data.room.PushDataDao;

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

public final class PushDataRoom_Impl extends PushDataRoom {

    public static final int version = 0;

    /**
     * Volatile, so the unlocked read in getPushDataDao sees a fully constructed DAO once another
     * thread has published it.
     */
    public volatile PushDataDao pushDataDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker gets no shadow-table or view mappings.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, c_2.I(""));
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // SheetMath(this, 1, 5) fills the delegate slot Room calls to create and validate the
        // schema; the two strings after it fill the identity-hash slots Room checks against the
        // stored schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SheetMath(this, 1, 5), c_2.I(""), c_2.I(""));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The configuration's factory chooses the SQLite implementation; this method only sets the
        // file name and attaches the Room callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Declares that PushDataDao needs no type converters.
        hashMap.put(PushDataDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PushDataDao getPushDataDao() {
        PushDataDao localDataSource;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two racing threads from each creating one.
        if (this.pushDataDao != null) {
            return this.pushDataDao;
        }
        synchronized (this) {
            if (this.pushDataDao == null) {
                this.pushDataDao = new PushDataDao(this);
            }
            localDataSource = this.pushDataDao;
        }
        return localDataSource;
    }
}
