package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.zalvifen.focus.ui.view.scroll.CustomScrollbar;

import base.ViewBindingBase;

/** View binding of the page scrollbar panel (include_scrollbar) of the PDF and office viewers. */
public class PanelBinding
implements ViewBindingBase {
    // Which layout this binding was created for
    public final int variant;
    public final View root;
    public final CustomScrollbar scrollbar;
    public final LinearLayout container;
    public final LinearLayout panelLayout;

    public PanelBinding(View root, CustomScrollbar customScrollbar, LinearLayout linearLayout, int variant) {
        this.variant = variant;
        this.root = root;
        this.scrollbar = customScrollbar;
        this.container = linearLayout;
        this.panelLayout = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
