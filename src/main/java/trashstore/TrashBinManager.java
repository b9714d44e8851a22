package trashstore;

import com.amaze.trashbin.TrashBinConfig;

import trash.TrashBinHolder;

/** The trash bin's config as the list rows read it (the bin itself is TrashBinHolder's). */
public final class TrashBinManager {
    public static final TrashBinManager INSTANCE = new TrashBinManager();

    private TrashBinManager() {
    }

    public static TrashBinConfig getConfig() {
        return TrashBinHolder.getConfig();
    }
}
