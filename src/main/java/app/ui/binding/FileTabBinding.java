/*
 * Builds a PanelBinding in one of two ways. bind finds the scrollbar container and scrollbar view
 * in an existing layout and marks the result variant 0. inflate creates activity_file_tab and
 * marks it variant 1, with no scrollbar or container. Callers can read variant to tell which
 * fields are set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.R;
import com.zalvifen.focus.ui.view.scroll.CustomScrollbar;

/** View binding of the office viewer's scrollbar panel (include_scrollbar), and of the file tab page (activity_file_tab). */
public final class FileTabBinding
extends PanelBinding {

    public FileTabBinding(View root, CustomScrollbar customScrollbar, LinearLayout linearLayout, int variant) {
        super(root, customScrollbar, linearLayout, variant);
    }

    public static FileTabBinding bind(View rootView) {
        // The container is checked before the scrollbar, so if both are absent the exception names
        // scrollbar_container.
        int missingId = R.id.scrollbar_container;
        LinearLayout container = (LinearLayout) c_2.Q(missingId, rootView);
        if (container != null) {
            missingId = R.id.scrollbar_view;
            CustomScrollbar scrollbar = (CustomScrollbar) c_2.Q(missingId, rootView);
            if (scrollbar != null) {
                return new FileTabBinding(rootView, scrollbar, container, 0);
            }
        }
        throw new NullPointerException(c_2.I("").concat(rootView.getResources().getResourceName(missingId)));
    }

    public static FileTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.activity_file_tab, viewGroup, false);
        // In this variant scrollbar, container and panelLayout are null; only root is set.
        return new FileTabBinding(view, null, null, 1);
    }

}
