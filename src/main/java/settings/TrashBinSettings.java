package settings;

import com.amaze.trashbin.TrashBinConfig;

import trash.TrashBinHolder;

/** The trash bin's current config as the detail sheet reads it (the bin itself is TrashBinHolder's). */
public final class TrashBinSettings {
    private TrashBinSettings() {
    }

    public static TrashBinConfig current() {
        return TrashBinHolder.getConfig();
    }
}
