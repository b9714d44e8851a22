package wc;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** kotlinx.coroutines.flow.SharedFlowKt under its R8 name: a = MutableSharedFlow(replay, extraBufferCapacity) with its defaults mask. */
public final class g_2 {
    private g_2() {
    }

    public static <T> MutableSharedFlow<T> a(int replay, int extraBufferCapacity, int mask) {
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.SUSPEND);
    }
}
