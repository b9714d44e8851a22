package app.coroutine.core;

/** The static faces of app.coroutine.CoroutineUtils under the name the merge and ad start code use. */
public final class CoroutineUtils extends app.coroutine.CoroutineUtils {

    private CoroutineUtils() {
    }
}
