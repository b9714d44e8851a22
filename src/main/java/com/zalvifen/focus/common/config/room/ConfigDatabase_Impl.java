/*
 * A concrete Room database for the config store. It builds the SQLite open helper, declares no
 * auto-migrations, registers one DAO type with no type converters, and creates an invalidation
 * tracker with empty shadow-table and view maps. It hands out a single, lazily created SettingKey
 * DAO.
 */
package com.zalvifen.focus.common.config.room;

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

import config.SettingKey;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ConfigDatabase_Impl extends ConfigDatabase {
    public static final int version = 0;
    public volatile SettingKey configDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is a SheetMath built from this database and the arguments 1 and 2. The two
        // c_2.I values fill Room's identity-hash parameters.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SheetMath(this, 1, 2), c_2.I(""), c_2.I(""));
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        // The Room helper is registered as the callback, so Room's create, open and migration
        // handling runs when the factory-built helper opens the file named in the configuration.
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
        // SettingKey is declared as a DAO class that needs no converters. Room checks this map
        // against the converters supplied in the configuration.
        hashMap.put(SettingKey.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SettingKey configDao() {
        SettingKey configDao;
        // The volatile read skips the lock once the DAO exists. The second check under the lock
        // stops two racing threads from each building an instance.
        if (this.configDao != null) {
            return this.configDao;
        }
        synchronized (this) {
            if (this.configDao == null) {
                this.configDao = new SettingKey(this, 0);
            }
            configDao = this.configDao;
        }
        return configDao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), c_2.I(""));
    }
}
