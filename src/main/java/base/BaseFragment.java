/*
 * Fragments that show a view binding build on this class. onCreateView asks the subclass for the
 * binding, keeps it and returns its root as the fragment's view. onViewCreated then runs five
 * optional hooks in a fixed order: setup, listeners, observers, data, then UI. getBinding returns
 * null until onCreateView has run.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** Root of the app's binding fragments: the inflated binding is the fragment's view, then the setup steps run. */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Held as the plain ViewBinding type; getBinding narrows it to VB with an unchecked cast.
     */
    private ViewBinding binding;

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public void onViewCreated() {
    }

    public void setupListeners() {
    }

    public void setupObservers() {
    }

    public void loadData() {
    }

    public void updateUi() {
    }

    @SuppressWarnings("unchecked")
    public final VB getBinding() {
        return (VB) binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The no-argument hooks run only after the framework's own onViewCreated, so the view from
        // onCreateView already belongs to the fragment.
        onViewCreated();
        setupListeners();
        setupObservers();
        loadData();
        updateUi();
    }
}
