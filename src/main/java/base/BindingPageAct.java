/*
 * Activities built on this class get their content from a view binding. onCreate inflates the
 * binding through the subclass and sets its root as the content view. It then calls the four setup
 * methods in order: view, navigation bar, click listeners, flows.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** Base of the splash, language and settings screens: sets the inflated binding as content, then runs the setup steps. */
public abstract class BindingPageAct extends AppCompatActivity {
    private ViewBinding binding;

    public abstract ViewBinding inflateBinding();

    public abstract void initView();

    public abstract void setupNavigateBar();

    public abstract void setupClickListeners();

    public abstract void startFlows();

    public final ViewBinding getBinding() {
        return binding;
    }

    /**
     * Casts to whatever type the call site infers; a wrong type fails with ClassCastException
     * where the result is used, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public final <T> T binding() {
        return (T) binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        // Content is set before the hooks, so initView and the later steps can reach the bound
        // views.
        setContentView(binding.getRoot());
        initView();
        setupNavigateBar();
        setupClickListeners();
        startFlows();
    }
}
