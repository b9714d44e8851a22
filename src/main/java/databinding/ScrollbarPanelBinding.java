/*
 * Binds the scrollbar panel to a view that is already inflated: it finds the container and the
 * scrollbar inside it and hands both to the parent binding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.PanelBinding;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;
import com.zalvifen.focus.ui.view.scroll.CustomScrollbar;

/** View binding of the PDF reader's scrollbar panel (include_scrollbar). */
public final class ScrollbarPanelBinding
extends PanelBinding {

    public ScrollbarPanelBinding(View root, CustomScrollbar customScrollbar, LinearLayout linearLayout) {
        super(root, customScrollbar, linearLayout, 0);
    }

    public static ScrollbarPanelBinding bind(View rootView) {
        // The container is looked up first, then the scrollbar. missingId tracks the current
        // lookup, so the exception names the first id not found, e.g. scrollbar_view when only the
        // container exists.
        int missingId = R.id.scrollbar_container;
        LinearLayout container = (LinearLayout) c_2.Q(missingId, rootView);
        if (container != null) {
            missingId = R.id.scrollbar_view;
            CustomScrollbar scrollbar = (CustomScrollbar) c_2.Q(missingId, rootView);
            if (scrollbar != null) {
                return new ScrollbarPanelBinding(rootView, scrollbar, container);
            }
        }
        throw new NullPointerException(c_2.I("").concat(rootView.getResources().getResourceName(missingId)));
    }

}
