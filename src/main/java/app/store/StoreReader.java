/*
 * Calls JsonTreeReader's synthetic access$readObject by reflection, so the suspending object read
 * runs with the given owner, recursion scope and continuation.
 */
package app.store;

import java.lang.reflect.InvocationTargetException;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.internal.JsonTreeReader;

/** Hands StoreContinuation's resumed read on to kotlinx JsonTreeReader's suspending readObject (its access$readObject). */
public final class StoreReader {
    public static Object readEntries(JsonTreeReader owner, DeepRecursiveScope scope, Continuation continuation) {
        try {
            return JsonTreeReader.class
                    .getMethod("access$readObject", JsonTreeReader.class, DeepRecursiveScope.class, Continuation.class)
                    .invoke(null, owner, scope, continuation);
        } catch (InvocationTargetException e) {
            // An unchecked exception thrown inside the read is rethrown unchanged. A checked one
            // is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            // Lookup or access failure, for example when the method is not present in the loaded
            // library.
            throw new IllegalStateException(e);
        }
    }
}
