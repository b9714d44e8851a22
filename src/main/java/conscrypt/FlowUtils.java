/*
 * Lets Java call firstOrNull on a Flow by passing the continuation itself.
 */
package conscrypt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Static face of kotlinx.coroutines.flow.firstOrNull. */
public final class FlowUtils {

    private FlowUtils() {
    }

    /** kotlinx.coroutines.flow.firstOrNull. */
    public static <T> Object firstOrNull(Flow<? extends T> flow, Continuation<? super T> continuation) {
        // Returns the first value, null for an empty flow, or the suspension marker, after which
        // the continuation gets the result.
        return FlowKt.firstOrNull(flow, continuation);
    }
}
