/*
 * Gives screens one shared onCreate: the binding is made and set as content, then eleven empty
 * hooks run in a fixed order for subclasses to fill.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the reader, office, merge, split, trash, loading and file-tab screens: sets the binding from
 * createBinding (or inflateBinding) as content, then calls the setup steps that each screen overrides.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    /**
     * Returns inflateBinding by default, and that returns null. A subclass must override one of
     * the two, or onCreate fails at getRoot.
     */
    public VB createBinding() {
        return inflateBinding();
    }

    public VB inflateBinding() {
        return null;
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void loadAnimations() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setupListeners() {
    }

    public void initObservers() {
    }

    public void startBackgroundJobs() {
    }

    public void initData() {
    }

    public void initObserver() {
    }

    public void readIntentExtras() {
    }

    /**
     * getBinding, binding and requireBinding all return the same field, which stays null until
     * onCreate has set it.
     */
    public final VB getBinding() {
        return binding;
    }

    public final VB binding() {
        return binding;
    }

    public final VB requireBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        // Views are set up before listeners and observers, and intent extras are read last, so
        // earlier hooks cannot use values that readIntentExtras sets.
        initView();
        initViews();
        loadAnimations();
        initListener();
        initListeners();
        setupListeners();
        initObservers();
        startBackgroundJobs();
        initData();
        initObserver();
        readIntentExtras();
    }
}
