package trash;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Restore callback of the trash bin: adds each restored file's new path to the list. */
public final class RestoreCallback implements Function2<String, String, Boolean> {
    public final List<String> restored;
    public final int kind;

    public RestoreCallback(List<String> restored, int kind) {
        this.restored = restored;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(String binPath, String restoredPath) {
        restored.add(restoredPath);
        return Boolean.TRUE;
    }
}
