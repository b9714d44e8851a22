/*
 * Exposes Kotlin's isBlank to Java callers as a plain static method. It has no instances.
 */
package text;

import kotlin.text.StringsKt;

/** Static face of kotlin.text.isBlank. */
public final class StringUtils {

    private StringUtils() {
    }

    /** kotlin.text.isBlank. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
