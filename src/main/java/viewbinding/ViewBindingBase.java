package viewbinding;

import android.view.View;

/** A view binding: holds the root view of an inflated layout. The widest of the app's ViewBindingBase names. */
public interface ViewBindingBase extends androidx.viewbinding.ViewBinding {
    View getRoot();
}
