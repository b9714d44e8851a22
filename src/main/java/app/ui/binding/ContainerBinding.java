/*
 * Wraps the FrameLayout inflated from fragment_container and returns it as the root view; the
 * binding keeps no child views, so the root is its only field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvifen.focus.R;

import base.ViewBindingBase;

/** View binding of the home container page (fragment_container). */
public final class ContainerBinding
implements ViewBindingBase {
    public final FrameLayout root;

    public ContainerBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    /**
     * The inflated root is cast to FrameLayout, so a layout whose top view is of another type
     * fails here with ClassCastException; false leaves it unattached to viewGroup.
     */
    public static ContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ContainerBinding((FrameLayout) layoutInflater.inflate(R.layout.fragment_container, viewGroup, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
