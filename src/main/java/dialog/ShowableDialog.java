/*
 * Drives a bottom sheet's life cycle through hooks that subclasses can override. onCreateView gets
 * the binding and returns its root, onViewCreated then calls the four setup hooks in a fixed
 * order, and onStart sets dragging and expansion from isSwipeEnabled and isFullHeight.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: the binding from createBinding (or inflate) is the sheet's view; full
 * height and swipeable by default; then data, list and listeners are set up.
 */
public abstract class ShowableDialog<VB extends ViewBinding> extends BottomSheetDialogFragment {
    private ViewBinding binding;

    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Subclasses must override this or inflate; with neither, the binding is null and
        // onCreateView fails on getRoot.
        return inflate(inflater, container);
    }

    public ViewBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public boolean isFullHeight() {
        return true;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public void bindData() {
    }

    public void setupList() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    @SuppressWarnings("unchecked")
    public final VB getBinding() {
        // Unchecked cast; the result is null until onCreateView has run.
        return (VB) binding;
    }

    public final VB binding() {
        return getBinding();
    }

    public void show(FragmentManager manager) {
        // The class name becomes the fragment tag, so each subclass gets its own tag.
        show(manager, getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored the binding, so every hook can use getBinding.
        bindData();
        setupList();
        setupListeners();
        bindListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read after super.onStart, when the dialog exists; the cast holds because
        // BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) requireDialog()).getBehavior();
        behavior.setDraggable(isSwipeEnabled());
        if (isFullHeight()) {
            // Skipping the collapsed state means a swipe down hides the sheet rather than stopping
            // at peek height.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
