// Stands in for the AmazeTrashBin library's com.amaze.trashbin.TrashBinMetadata (the library is not served).
package com.amaze.trashbin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The list of files in the bin, as kept in the bin's metadata file. */
public class TrashBinMetadata {
    final List<TrashBinFile> files = new ArrayList<>();

    public List<TrashBinFile> getFiles() {
        return Collections.unmodifiableList(new ArrayList<>(files));
    }

    public long getTotalSize() {
        long total = 0;
        for (TrashBinFile file : files) {
            total += file.getSizeBytes();
        }
        return total;
    }
}
