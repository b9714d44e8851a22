/*
 * Sets an activity's bar colours and content from a view binding, then runs four setup steps.
 * onCreate applies statusBarColor and navigationBarColor, which by default return the window's
 * current colours and so leave the bars unchanged. It then inflates the binding, sets its root as
 * the content view, and calls initView, setupAdapter, setupClickListeners and startFlows in that
 * order.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/** Base of the home and file-select screens: bar colours, the inflated binding as content, then the setup steps. */
public abstract class ViewBindingActivity extends AppCompatActivity {
    private ViewBinding binding;

    public abstract ViewBinding inflateBinding();

    public abstract void initView();

    public abstract void setupAdapter();

    public abstract void setupClickListeners();

    public abstract void startFlows();

    public int statusBarColor() {
        return getWindow().getStatusBarColor();
    }

    public int navigationBarColor() {
        return getWindow().getNavigationBarColor();
    }

    /**
     * Returns the same field as binding(); both are null until inflateBinding has returned in
     * onCreate.
     */
    public final ViewBinding getBinding() {
        return binding;
    }

    public final ViewBinding binding() {
        return binding;
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(statusBarColor());
        getWindow().setNavigationBarColor(navigationBarColor());
        // The setup steps run after setContentView, so they can already reach their views through
        // the binding.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initView();
        setupAdapter();
        setupClickListeners();
        startFlows();
    }
}
