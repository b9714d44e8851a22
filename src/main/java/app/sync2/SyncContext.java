/*
 * One shared scope on the IO dispatcher whose SupervisorJob keeps one failing child from
 * cancelling the others.
 */
package app.sync2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The background scope that reports are sent on. */
public final class SyncContext {
    public static final SyncContext instance = new SyncContext();
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /**
     * Private, so instance stays the only one.
     */
    private SyncContext() {
    }
}
