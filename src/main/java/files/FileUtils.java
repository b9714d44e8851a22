package files;

import app.docs.PageStore;

/** The loading page's store helper: releases the page store's channel kept under a cache key. */
public final class FileUtils {
    private FileUtils() {
    }

    public static void release(String key) {
        PageStore.shared.channels.remove(key);
    }

    public static Object prepare(app.data.ParcelableRecord record, kotlin.coroutines.Continuation completion) {
        return app.filemeta.DatabaseHolder.instance.reload(record, completion);
    }

    public static Object scan(app.data.ParcelableRecord record, kotlin.coroutines.Continuation completion) {
        return prepare(record, completion);
    }
}
