package app.batch;

import com.amaze.trashbin.TrashBinFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.ParcelableRecord;
import kotlin.jvm.functions.Function1;
import trash.TrashBinHolder;

/** Moves a list of documents into the trash bin, then tells the callback whether all of them went. */
public final class ListActionRunner {
    public static final ListActionRunner instance = new ListActionRunner();

    private ListActionRunner() {
    }

    public static void run(Function1 callback, List items) {
        ArrayList<TrashBinFile> files = new ArrayList<>();
        for (Object item : items) {
            File file = new File(((ParcelableRecord) item).getPath());
            files.add(new TrashBinFile(file.getName(), file.isDirectory(), file.getPath(), file.length()));
        }
        callback.invoke(TrashBinHolder.getTrashBin().moveToBin(files, true, null));
    }
}
