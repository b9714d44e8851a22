package og;

import kotlin.text.StringsKt;

/** R8-merged kotlin.text.StringsKt: K0 = isBlank. */
public final class k_2 {
    private k_2() {
    }

    public static boolean K0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
