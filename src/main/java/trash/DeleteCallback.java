package trash;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Delete-for-good callback of the trash bin: adds each deleted path to the list. */
public final class DeleteCallback implements Function1<String, Boolean> {
    public final List<String> deleted;

    public DeleteCallback(List<String> deleted) {
        this.deleted = deleted;
    }

    @Override
    public Boolean invoke(String path) {
        deleted.add(path);
        return Boolean.TRUE;
    }
}
