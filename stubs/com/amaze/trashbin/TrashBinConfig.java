// Stands in for the AmazeTrashBin library's com.amaze.trashbin.TrashBinConfig (the library is not served).
package com.amaze.trashbin;

import java.io.File;

/** Where the bin lives and how much it keeps: a limit of 0 or less means no limit. */
public class TrashBinConfig {
    private final String basePath;
    private final int retentionDays;
    private final long retentionBytes;
    private final int retentionNumOfFiles;

    public TrashBinConfig(String basePath, int retentionDays, long retentionBytes, int retentionNumOfFiles) {
        this.basePath = basePath;
        this.retentionDays = retentionDays;
        this.retentionBytes = retentionBytes;
        this.retentionNumOfFiles = retentionNumOfFiles;
    }

    public String getBasePath() {
        return basePath;
    }

    public int getRetentionDays() {
        return retentionDays;
    }

    public long getRetentionBytes() {
        return retentionBytes;
    }

    public int getRetentionNumOfFiles() {
        return retentionNumOfFiles;
    }

    /** The folder that holds the trashed files themselves. */
    public String getTrashBinFilesDirectory() {
        return basePath + File.separator + "files";
    }

    /** The JSON file that lists the trashed files. */
    public String getMetaDataFilePath() {
        return basePath + File.separator + "metadata.json";
    }
}
