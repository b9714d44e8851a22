/*
 * Room database base whose auto-migrations come from an overridable hook. It also wipes every app
 * table in one transaction, then compacts the file.
 */
package o1;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's Room database base: {@link androidx.room.RoomDatabase} whose auto-migrations come from createAutoMigrations. */
public abstract class d0_2 extends androidx.room.RoomDatabase {

    /**
     * Returns an empty list unless a subclass overrides it, so by default there are no
     * auto-migrations.
     */
    public List createAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // The spec map is copied into a LinkedHashMap before it is handed to the hook.
        return createAutoMigrations(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // Table names are read and the cursor closed before any delete. The query skips SQLite's
        // own tables, android_metadata and room_master_table, so Room's schema record survives.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        try {
            beginTransaction();
            for (String table : tables) {
                // Backticks quote each name, so table names holding keywords or spaces still work.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached, otherwise the deletes roll
            // back.
            endTransaction();
            // A full WAL checkpoint moves the deletes from the log into the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
