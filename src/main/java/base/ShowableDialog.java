/*
 * Dialog fragments with a view binding build on this class. onCreateView keeps the subclass's
 * binding and returns its root. onViewCreated applies cancelability and cancel-on-outside-touch
 * from two overridable flags, then runs the five setup hooks in order. onStart stretches the
 * window to full screen when isFullScreen is true. showIn and showDialog both go through
 * BaseDialog.show, which tags the fragment with its class name.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's binding dialogs: the binding is the dialog's view; full-screen, dismissible and
 * cancel-on-outside-touch by default; then content, views and listeners are set up.
 */
public abstract class ShowableDialog<VB extends ViewBinding> extends BaseDialog {
    private ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public boolean isFullScreen() {
        return true;
    }

    public boolean isDismissible() {
        return true;
    }

    public boolean cancelOnTouchOutside() {
        return true;
    }

    public void setupContent() {
    }

    public void setupViews() {
    }

    public void initViews() {
    }

    public void setupListeners() {
    }

    public void initListeners() {
    }

    @SuppressWarnings("unchecked")
    public final VB getBinding() {
        return (VB) binding;
    }

    public final VB binding() {
        return getBinding();
    }

    public void showIn(FragmentManager manager) {
        show(manager);
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both settings act on the dialog; requireDialog throws IllegalStateException if the
        // fragment has no dialog, as when it is added as a plain fragment.
        setCancelable(isDismissible());
        requireDialog().setCanceledOnTouchOutside(cancelOnTouchOutside());
        setupContent();
        setupViews();
        initViews();
        setupListeners();
        initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, while the dialog is being shown; a null window or
        // isFullScreen false leaves the window at its default size.
        Window window = requireDialog().getWindow();
        if (isFullScreen() && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
