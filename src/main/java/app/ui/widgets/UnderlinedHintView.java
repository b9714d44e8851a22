/*
 * Frame layout that inflates view_underlined_hint and fills its tvHint TextView with a two-part
 * hint built from string resources. The second part is shown in the accent colour and underlined.
 * If the inflated layout lacks tvHint, the constructor throws instead of building the view.
 * setClickListener wraps a no-argument action in a ClickDispatcher (code 12) and installs it as
 * this view's click listener.
 */
package app.ui.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvifen.focus.R;
import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function0;
import app.events.ClickDispatcher;

import androidx.core.content.ContextCompat;

public final class UnderlinedHintView extends FrameLayout {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    public UnderlinedHintView(Context context) {
        super(context, null, 0);
        // Inflated without attaching, so the layout is added to this view only after its text is
        // set, by the addView call below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_underlined_hint, this, false);
        // If tvHint is missing, control skips to the end, where a NullPointerException is thrown
        // whose message ends with the id's resource name.
        if (((TextView) c_2.Q(R.id.tvHint, inflate)) != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            String string = context.getString(R.string.hint_trash_lead);
            // For a lead of "Tap" (3 characters), the joined text is "Tap " plus the action, and
            // the spans below start at index 4, just past the space.
            String string2 = string + " " + context.getString(R.string.hint_trash_action);
            SpannableString spannableString = new SpannableString(string2);
            // Colour and underline only the text after the separating space.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent)), string.length() + 1, string2.length(), 17);
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Text inserted at the start of the range
            // would take both styles, but text appended at its end would not.
            spannableString.setSpan(new UnderlineSpan(), string.length() + 1, string2.length(), 17);
            TextView textView = (TextView) frameLayout.findViewById(R.id.tvHint);
            if (textView != null) {
                textView.setText(spannableString);
            }
            addView(frameLayout);
            return;
        }
        String resourceName = inflate.getResources().getResourceName(R.id.tvHint);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    public final void setClickListener(Function0 action) {
        // Each call replaces any earlier listener on this view. Clicks on the inner TextView reach
        // it only if that child does not consume them.
        setOnClickListener(new ClickDispatcher(action, 12));
    }
}
