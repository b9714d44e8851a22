package app.trash.ui;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;

import java.util.List;

import appstate.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** After a restore: when any file came back, reloads the trash list. */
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
        if (!((List) restored).isEmpty()) {
            AppContext.getInstance().refresh();
        }
        return Unit.INSTANCE;
    }
}
