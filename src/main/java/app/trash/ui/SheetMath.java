/*
 * Callback run with the list of restored paths. For each path, a ParcelableRecord is built from
 * the file on disk and passed to a ListUpdater for the document store. The app context then
 * refreshes once.
 */
package app.trash.ui;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;

import java.io.File;
import java.util.List;

import app.data.MimeTypes;
import app.data.ParcelableRecord;
import app.filelist.ListUpdater;
import app.filelist.TooltipCallback;

import appstate.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** After a restore: when any file came back, lists each restored file in the document store again and reloads the trash list. */
public final class SheetMath implements Function1<Object, Unit> {
    public final TrashPageAct activity;
    public final List items;
    public final boolean isAll;

    public SheetMath(TrashPageAct activity, List items, boolean isAll) {
        this.activity = activity;
        this.items = items;
        this.isAll = isAll;
    }

    @Override
    public Unit invoke(Object restored) {
        // An empty list also skips the refresh, so nothing reloads when no file came back.
        if (!((List) restored).isEmpty()) {
            TooltipCallback store = app.core.AppContext.getDocumentStore();
            for (Object restoredPath : (List) restored) {
                String path = (String) restoredPath;
                File file = new File(path);
                String mime = MimeTypes.INSTANCE.mimeFromPath(path);
                // The record id is the path's hash, so the same path always gets the same id. A
                // missing mime type becomes an empty string.
                new ListUpdater(store, 1).invoke(new ParcelableRecord(path.hashCode(), file.getName(), path, file.lastModified(),
                        file.length(), mime == null ? "" : mime, null, false, false, ""));
            }
            // Called once after the loop, not once per file.
            AppContext.getInstance().refresh();
        }
        return Unit.INSTANCE;
    }
}
