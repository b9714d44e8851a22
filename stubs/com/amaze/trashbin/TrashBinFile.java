// Stands in for the AmazeTrashBin library's com.amaze.trashbin.TrashBinFile (the library is not served).
package com.amaze.trashbin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** A file in the bin (or about to go there): its name in the bin, original path, size and time of deletion. */
public class TrashBinFile {
    private final String fileName;
    private final boolean isDirectory;
    private final String path;
    private final long sizeBytes;
    private final long deleteTime;

    /** A file to move to the bin: its name, whether it is a folder, its path and size. */
    public TrashBinFile(String fileName, boolean isDirectory, String path, long sizeBytes) {
        this(fileName, isDirectory, path, sizeBytes, 0L);
    }

    public TrashBinFile(String fileName, boolean isDirectory, String path, long sizeBytes, long deleteTime) {
        this.fileName = fileName;
        this.isDirectory = isDirectory;
        this.path = path;
        this.sizeBytes = sizeBytes;
        this.deleteTime = deleteTime;
    }

    /** The name the file has inside the bin. */
    public String getFileName() {
        return fileName;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    /** The original path, where restore puts the file back. */
    public String getPath() {
        return path;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    /** When the file was moved to the bin, in seconds since the epoch (0 before it was). */
    public long getDeleteTime() {
        return deleteTime;
    }

    /** Where the file lies while it is in the bin. */
    public String getDeletedPath(TrashBinConfig config) {
        return config.getTrashBinFilesDirectory() + File.separator + fileName;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("fileName", fileName)
                .put("isDirectory", isDirectory)
                .put("path", path)
                .put("sizeBytes", sizeBytes)
                .put("deleteTime", deleteTime);
    }

    static TrashBinFile fromJson(JSONObject json) throws JSONException {
        return new TrashBinFile(json.getString("fileName"), json.optBoolean("isDirectory"), json.getString("path"),
                json.optLong("sizeBytes"), json.optLong("deleteTime"));
    }
}
