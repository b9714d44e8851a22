/*
 * Gives a view-binding fragment a fixed setup order and a back callback. onViewCreated registers a
 * disabled OnBackPressedCallback tied to the view lifecycle, then runs the empty hooks in turn,
 * ending with enableBackPress, which a subclass overrides to turn the callback on. onBack disables
 * the callback and repeats the back press, so the next handler or the activity takes it.
 */
package app.base;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the document list pages: adapter, arguments, views, observers and content in turn, a back callback
 * that calls onBack once enableBackPress has enabled it, and start and stop hooks.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends base.BaseFragment<VB> {
    public OnBackPressedCallback backCallback;

    public void initAdapter() {
    }

    public void setupAdapter() {
    }

    public void restoreArguments() {
    }

    public void initViews() {
    }

    public void observe() {
    }

    public void launchObservers() {
    }

    public void loadContent() {
    }

    public void enableBackPress() {
    }

    public void onStartHook() {
    }

    public void onStopHook() {
    }

    public void onBack() {
        // Disabling the callback first stops the repeated press from coming back to this callback
        // and looping.
        backCallback.setEnabled(false);
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public final VB requireBinding() {
        return getBinding();
    }

    @Override
    public void onViewCreated() {
        // Created disabled, so back presses pass it by until a subclass enables it. Because it is
        // registered with the view lifecycle owner, it goes away with the view.
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        // Adapters are set up before arguments and views, observers start before content loads,
        // and back handling is enabled last.
        initAdapter();
        setupAdapter();
        restoreArguments();
        initViews();
        observe();
        launchObservers();
        loadContent();
        enableBackPress();
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartHook();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopHook();
    }
}
