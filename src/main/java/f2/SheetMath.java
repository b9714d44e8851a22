/*
 * Creates, drops and validates the tables of one Room database, choosing the statements by kind.
 * database and kind are fixed at construction, and onCreate and onOpen do nothing.
 */
package f2;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's schema delegate of the app's databases: kind 4 the event table, kind 2 the config tables, kind 3 the file-meta table. */
public final class SheetMath extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;
    public final int kind;

    public SheetMath(RoomDatabase database, int version, int kind) {
        // version goes to Room's delegate as the schema version.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // A kind other than 2, 3 or 4 creates no tables. IF NOT EXISTS makes a repeat call leave
        // existing tables and rows in place.
        if (kind == 4) {
            db.execSQL("CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, category TEXT, time INTEGER NOT NULL, eventType TEXT, params TEXT, revenue REAL NOT NULL, network TEXT, currency TEXT, precision TEXT, adSource TEXT, sessionId TEXT, userId TEXT, locale TEXT, appVersion TEXT, platform TEXT, deviceId TEXT)");
        } else if (kind == 2) {
            db.execSQL("CREATE TABLE IF NOT EXISTS config (key TEXT PRIMARY KEY NOT NULL, value TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS meta (key TEXT PRIMARY KEY NOT NULL, value TEXT)");
        } else if (kind == 3) {
            db.execSQL("CREATE TABLE IF NOT EXISTS file_meta (name TEXT, path TEXT PRIMARY KEY NOT NULL, time INTEGER, page INTEGER, favorite INTEGER, recent INTEGER)");
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops exactly the tables createAllTables makes for the same kind, so a drop followed by
        // a create gives empty tables.
        if (kind == 4) {
            db.execSQL("DROP TABLE IF EXISTS events");
        } else if (kind == 2) {
            db.execSQL("DROP TABLE IF EXISTS config");
            db.execSQL("DROP TABLE IF EXISTS meta");
        } else if (kind == 3) {
            db.execSQL("DROP TABLE IF EXISTS file_meta");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Every schema is reported valid without reading db, so no column check stops an open.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
