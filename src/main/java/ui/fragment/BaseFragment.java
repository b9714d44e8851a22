package ui.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

/** Base of the search page: data, adapter, listeners and observers in turn, and a back callback that calls handleBack. */
public abstract class BaseFragment<VB extends ViewBinding> extends base.BaseFragment<VB> {
    public OnBackPressedCallback backCallback;

    public abstract void initData();

    public abstract void initAdapter();

    public abstract void initListeners();

    public abstract void initObservers();

    public abstract void handleBack();

    @Override
    public void onViewCreated() {
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        initData();
        initAdapter();
        initListeners();
        initObservers();
    }
}
