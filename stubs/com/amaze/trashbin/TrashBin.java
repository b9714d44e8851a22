// Stands in for the AmazeTrashBin library's com.amaze.trashbin.TrashBin (the library is not served): a small working bin on disk.
package com.amaze.trashbin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A trash bin in the folder its config names: files are moved into it, listed in a JSON metadata file there,
 * restored to where they came from, deleted for good, and cleaned up by the config's limits. Callbacks are told of
 * each file done (their result is not used).
 */
public class TrashBin {
    private final TrashBinConfig config;
    private final TrashBinMetadata metadata = new TrashBinMetadata();

    public TrashBin(TrashBinConfig config) {
        this.config = config;
        new File(config.getTrashBinFilesDirectory()).mkdirs();
        load();
    }

    public TrashBinConfig getTrashConfig() {
        return config;
    }

    public synchronized TrashBinMetadata getTrashBinMetadata() {
        return metadata;
    }

    /** Moves the files into the bin; the callback gets (original path, path in the bin) of each one moved. */
    public synchronized boolean moveToBin(List<TrashBinFile> files, boolean doTriggerAutoCleanup,
                                          Function2<String, String, Boolean> callback) {
        boolean all = true;
        new File(config.getTrashBinFilesDirectory()).mkdirs();
        for (TrashBinFile file : files) {
            File source = new File(file.getPath());
            String name = uniqueName(new File(config.getTrashBinFilesDirectory()), source.getName());
            TrashBinFile entry = new TrashBinFile(name, source.isDirectory(), file.getPath(), sizeOf(source),
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            File target = new File(entry.getDeletedPath(config));
            if (source.exists() && move(source, target)) {
                metadata.files.add(entry);
                if (callback != null) {
                    callback.invoke(file.getPath(), target.getPath());
                }
            } else {
                all = false;
            }
        }
        return finish(all, doTriggerAutoCleanup);
    }

    /** Puts the files back where they came from; the callback gets (path in the bin, restored path) of each one. */
    public synchronized boolean restore(List<TrashBinFile> files, boolean doTriggerAutoCleanup,
                                        Function2<String, String, Boolean> callback) {
        boolean all = true;
        for (TrashBinFile file : files) {
            TrashBinFile entry = find(file);
            if (entry == null) {
                all = false;
                continue;
            }
            File source = new File(entry.getDeletedPath(config));
            File original = new File(entry.getPath());
            File target = original.exists()
                    ? new File(original.getParentFile(), uniqueName(original.getParentFile(), original.getName()))
                    : original;
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            if (source.exists() && move(source, target)) {
                metadata.files.remove(entry);
                if (callback != null) {
                    callback.invoke(source.getPath(), target.getPath());
                }
            } else {
                all = false;
            }
        }
        return finish(all, doTriggerAutoCleanup);
    }

    /** Deletes the files for good; the callback gets the path in the bin of each one deleted. */
    public synchronized boolean deletePermanently(List<TrashBinFile> files, Function1<String, Boolean> callback,
                                                  boolean doTriggerAutoCleanup) {
        boolean all = true;
        for (TrashBinFile file : files) {
            TrashBinFile entry = find(file);
            if (entry == null) {
                all = false;
                continue;
            }
            File deleted = new File(entry.getDeletedPath(config));
            if (deleteRecursively(deleted)) {
                metadata.files.remove(entry);
                if (callback != null) {
                    callback.invoke(deleted.getPath());
                }
            } else {
                all = false;
            }
        }
        return finish(all, doTriggerAutoCleanup);
    }

    /** Deletes everything in the bin. */
    public synchronized boolean emptyBin(Function1<String, Boolean> callback) {
        return deletePermanently(new ArrayList<>(metadata.files), callback, false);
    }

    /**
     * Applies the config's limits: files older than the retention days go, then the oldest go while the bin holds
     * more bytes or more files than allowed. Returns true when anything was deleted.
     */
    public synchronized boolean triggerAutoCleanup(Function1<String, Boolean> callback) {
        List<TrashBinFile> expired = new ArrayList<>();
        List<TrashBinFile> kept = new ArrayList<>(metadata.files);
        kept.sort(Comparator.comparingLong(TrashBinFile::getDeleteTime));
        if (config.getRetentionDays() > 0) {
            long cutoff = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                    - TimeUnit.DAYS.toSeconds(config.getRetentionDays());
            for (TrashBinFile file : new ArrayList<>(kept)) {
                if (file.getDeleteTime() < cutoff) {
                    expired.add(file);
                    kept.remove(file);
                }
            }
        }
        long total = 0;
        for (TrashBinFile file : kept) {
            total += file.getSizeBytes();
        }
        while (!kept.isEmpty()
                && ((config.getRetentionBytes() > 0 && total > config.getRetentionBytes())
                || (config.getRetentionNumOfFiles() > 0 && kept.size() > config.getRetentionNumOfFiles()))) {
            TrashBinFile oldest = kept.remove(0);
            total -= oldest.getSizeBytes();
            expired.add(oldest);
        }
        if (expired.isEmpty()) {
            return false;
        }
        deletePermanently(expired, callback, false);
        return true;
    }

    private TrashBinFile find(TrashBinFile file) {
        for (TrashBinFile entry : metadata.files) {
            if (entry.getFileName().equals(file.getFileName())) {
                return entry;
            }
        }
        return null;
    }

    private static String uniqueName(File dir, String name) {
        if (!new File(dir, name).exists()) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            String candidate = base + " (" + i + ")" + ext;
            if (!new File(dir, candidate).exists()) {
                return candidate;
            }
        }
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    private static boolean move(File source, File target) {
        if (source.renameTo(target)) {
            return true;
        }
        try {
            copy(source, target);
        } catch (IOException e) {
            deleteRecursively(target);
            return false;
        }
        return deleteRecursively(source);
    }

    private static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            if (!target.mkdirs() && !target.isDirectory()) {
                throw new IOException("cannot create " + target);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(target, child.getName()));
                }
            }
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }

    private void load() {
        File file = new File(config.getMetaDataFilePath());
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONArray list = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)).getJSONArray("files");
            for (int i = 0; i < list.length(); i++) {
                metadata.files.add(TrashBinFile.fromJson(list.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            metadata.files.clear();
        }
    }

    private void save() {
        try {
            JSONArray list = new JSONArray();
            for (TrashBinFile file : metadata.files) {
                list.put(file.toJson());
            }
            File target = new File(config.getMetaDataFilePath());
            File temp = new File(target.getPath() + ".tmp");
            try (OutputStream out = new FileOutputStream(temp)) {
                out.write(new JSONObject().put("files", list).toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes the bin's list down and, if asked, empties the bin by its rules; hands the result back. */
    private boolean finish(boolean all, boolean doTriggerAutoCleanup) {
        save();
        if (doTriggerAutoCleanup) {
            triggerAutoCleanup(null);
        }
        return all;
    }
}
