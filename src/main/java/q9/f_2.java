/*
 * Static Java entry points for three kotlinx functions covering serialization descriptors,
 * missing-field errors and undispatched coroutine completion. Each method passes its arguments on
 * unchanged.
 */
package q9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** R8-merged kotlinx top-level functions: K = throwMissingFieldException, f = buildSerialDescriptor, R = updateUndispatchedCompletion. */
public final class f_2 {
    private f_2() {
    }

    /**
     * Always throws MissingFieldException. The missing fields are the goldenMask bits not set in
     * seen: with goldenMask 0b111 and seen 0b101, the field at index 1 is named.
     */
    public static void K(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static SerialDescriptor f(String serialName, SerialKind kind, SerialDescriptor[] typeParameters,
            Function1<? super ClassSerialDescriptorBuilder, Unit> builder) {
        // The builder lambda adds the element descriptors. typeParameters are recorded for generic
        // kinds.
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }

    public static UndispatchedCoroutine<?> R(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        // May return null. Otherwise, the returned coroutine restores oldValue in the thread
        // context when it completes.
        return CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
    }
}
