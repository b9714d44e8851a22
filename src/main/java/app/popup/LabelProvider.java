/*
 * Returns one popup label string from the resources, chosen by kind through a fixed table and read
 * again on each call.
 */
package app.popup;

import android.content.Context;

import com.zalvifen.focus.R;

import kotlin.jvm.functions.Function0;

/** One of the twelve popup titles and bodies (kind 0..11), read from the resources when invoked. */
public final class LabelProvider implements Function0 {
    /**
     * Grouped in fours in the order body a, body b, title a, title b, for groups 1, 3 and 2.
     */
    public static final int[] LABELS = {
            R.string.popup_body_1a, R.string.popup_body_1b, R.string.popup_title_1a, R.string.popup_title_1b,
            R.string.popup_body_3a, R.string.popup_body_3b, R.string.popup_title_3a, R.string.popup_title_3b,
            R.string.popup_body_2a, R.string.popup_body_2b, R.string.popup_title_2a, R.string.popup_title_2b
    };
    public final Context context;
    public final int kind;

    public LabelProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A kind outside the table throws ArrayIndexOutOfBoundsException.
        return context.getString(LABELS[kind]);
    }
}
