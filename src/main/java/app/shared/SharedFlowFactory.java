/*
 * Lets Java callers build a MutableSharedFlow that suspends on overflow. Each mask bit makes
 * replay or the extra buffer fall back to zero.
 */
package app.shared;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Static face of kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity); mask bits 1, 2: defaults. */
public final class SharedFlowFactory {

    private SharedFlowFactory() {
    }

    /** kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity). */
    public static <T> MutableSharedFlow<T> create(int replay, int extraBufferCapacity, int mask) {
        // Example: mask 3 gives replay 0 and extra buffer 0, whatever the two arguments are.
        return SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, (mask & 2) != 0 ? 0 : extraBufferCapacity, BufferOverflow.SUSPEND);
    }
}
