/*
 * Keeps one trash list model and refills it from the trash bin's metadata on each refresh.
 */
package appstate;

import com.amaze.trashbin.TrashBin;

import java.util.ArrayList;

import app.filelist.FileListModel;
import trash.TrashBinHolder;

/** Holds the trash list model and reloads it from the trash bin. */
public final class AppContext {
    private static final AppContext instance = new AppContext();
    private static final FileListModel fileListModel = new FileListModel();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static FileListModel getFileListModel() {
        return fileListModel;
    }

    public final void refresh() {
        TrashBin trashBin = TrashBinHolder.getTrashBin();
        // The files are copied into a new ArrayList, so the emitted list stays the same if the
        // bin's metadata list changes later.
        fileListModel.pages.tryEmit(new ArrayList<>(trashBin.getTrashBinMetadata().getFiles()));
    }
}
