package qg;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.ThreadLocalEventLoop;

/** kotlinx.coroutines.ThreadLocalEventLoop under its R8 name: a = the thread's event loop. */
public final class n1_2 {
    private n1_2() {
    }

    public static EventLoop a() {
        return ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
    }
}
