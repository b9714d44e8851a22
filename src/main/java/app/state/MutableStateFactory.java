/*
 * Lets Java code create a MutableStateFlow with an initial value through one static call.
 */
package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Static face of kotlinx.coroutines.flow.MutableStateFlow(value). */
public final class MutableStateFactory {

    /**
     * Not instantiable; only the static method is used.
     */
    private MutableStateFactory() {
    }

    /** kotlinx.coroutines.flow.MutableStateFlow(value). */
    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
