/*
 * Base fragment that owns one view binding and calls its subclass hooks in a fixed order. onCreate
 * runs before onCreateView, so initData runs while the binding is still null and must not touch
 * views. The four view hooks run only after the binding has been set.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** Base of the home tab pages: initData on create, the binding as view, then lists, clicks, screen log and data. */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    private ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    public abstract void setupRecyclerViews();

    public abstract void bindClickListeners();

    public abstract void logScreenView();

    public abstract void loadData();

    @SuppressWarnings("unchecked")
    public final VB getBinding() {
        // The cast is unchecked, so the result is only as well typed as what createBinding
        // returned. It is null before onCreateView.
        return (VB) binding;
    }

    /**
     * Behaves exactly like getBinding: there is no check, so this can also return null.
     */
    public final VB requireBinding() {
        return getBinding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerViews();
        bindClickListeners();
        logScreenView();
        loadData();
    }
}
