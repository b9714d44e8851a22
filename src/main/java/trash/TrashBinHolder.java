/*
 * Builds the bin's config and the bin lazily, on first request, and keeps them for the process.
 * Both getters lock the same class monitor, so concurrent first calls share one instance. The bin
 * is always built from getConfig's config.
 */
package trash;

import com.amaze.trashbin.TrashBin;
import com.amaze.trashbin.TrashBinConfig;

import java.io.File;

import app.GlobalContext;

/** Holds the app's one trash bin, kept in the application's files folder. */
public final class TrashBinHolder {
    public static final TrashBinHolder INSTANCE = new TrashBinHolder();
    private static TrashBin trashBin;
    private static TrashBinConfig config;

    private TrashBinHolder() {
    }

    public static synchronized TrashBinConfig getConfig() {
        if (config == null) {
            // The bin's folder is "trash" under the app's files folder, and
            // StoragePaths.excludedPath reads it back from here.
            File dir = new File(GlobalContext.getApplication().getFilesDir(), "trash");
            config = new TrashBinConfig(dir.getPath(), 30, 0L, 0);
        }
        return config;
    }

    public static synchronized TrashBin getTrashBin() {
        if (trashBin == null) {
            // Calling getConfig while holding the lock is fine, because Java monitors are
            // reentrant.
            trashBin = new TrashBin(getConfig());
        }
        return trashBin;
    }
}
