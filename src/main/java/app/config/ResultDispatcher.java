/*
 * Adapts one Kotlin callback to two listener interfaces. As a task success listener it forwards
 * the result to the callback. As an SDK-info getter it passes the callback and the info to
 * DebugModeManager.b. kind only picks a branch inside onSuccess.
 */
package app.config;

import com.zalvifen.focus.ui.main.MainPageAct;
import com.anythink.core.debugger.api.DebuggerSdkInfo;
import com.anythink.core.debugger.api.ISdkInfoGetter;
import com.anythink.debug.manager.DebugModeManager;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;


public final class ResultDispatcher implements OnSuccessListener, ISdkInfoGetter {

    public final Function1 callback;
    /**
     * All three onSuccess branches invoke the callback with the same result; branch 1 reads
     * MainPageAct.propertyRefs first.
     */
    public final int kind;

    public ResultDispatcher(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void onSdkInfoCallback(DebuggerSdkInfo debuggerSdkInfo) {
        DebugModeManager.b(this.callback, debuggerSdkInfo);
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke(obj);
                break;
            case 1:
                KProperty[] kPropertyArr = MainPageAct.propertyRefs;
                callback.invoke(obj);
                break;
            default:
                callback.invoke(obj);
                break;
        }
    }
}
