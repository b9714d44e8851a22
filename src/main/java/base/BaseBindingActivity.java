/*
 * Runs the subclass's inflateBinding, makes its root the content view, then calls the four
 * abstract steps in order.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** Base of the feedback screen: sets the inflated binding as content, then prepare, setup, observe, ready. */
public abstract class BaseBindingActivity extends AppCompatActivity {
    private ViewBinding binding;

    public abstract ViewBinding inflateBinding();

    public abstract void onPrepare();

    public abstract void onSetup();

    public abstract void onObserve();

    public abstract void onReady();

    public final ViewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding returns null before this line, and a null from inflateBinding fails at
        // getRoot.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        onPrepare();
        onSetup();
        onObserve();
        onReady();
    }
}
