/*
 * Base fragment for a tab bar over a ViewPager2 of document lists. onViewCreated builds the
 * adapter first, then wires the pager and tab titles, then launches four coroutines on the view's
 * lifecycle scope, and finally calls setupUi and loadData. initViews needs pagerAdapter to be set,
 * so this order matters. Because the coroutines use the view lifecycle owner's scope, they are
 * cancelled when the view is destroyed, even if the fragment itself lives on.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.main.MainViewModel;
import app.ui.binding.TabBinding;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvifen.focus.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Base of the tabbed document pages: a tab bar over a pager of document lists, the shared select mode
 * (createTabState) and the page's selection events (createTabInfo), collected while the view lives.
 */
public abstract class BaseTabPagerFragment extends Fragment {
    public static final int INITIAL_TAB = 0;
    /** The type tabs' names by type code 1-6, as the home's type tiles name the types (SettingsViewModel). */
    private static final int[] TYPE_NAMES = {R.string.category_pdf, R.string.category_word, R.string.category_excel,
            R.string.category_ppt, R.string.category_txt, R.string.category_image};

    /**
     * Null until onViewCreated assigns it. TabStateCollector skips its work while this is null.
     */
    public DocumentTabAdapter pagerAdapter;
    /**
     * Set in onCreateView. Every getter below returns it without any check.
     */
    private TabBinding binding;

    public abstract DocumentTabAdapter createAdapter();

    public abstract MutableStateFlow createTabState();

    public abstract MutableSharedFlow createTabInfo();

    public abstract void setupUi();

    public abstract void loadData();

    public void initViews() {
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.addOnTabSelectedListener(new TabColorUpdater(this, 0));
        // Each tab id is a type code from 1 to 6, so the id minus one indexes TYPE_NAMES. For
        // example, id 3 gives index 2, which is category_excel. An id outside 1–6 throws.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(TYPE_NAMES[pagerAdapter.getTabIds()[position] - 1])).attach();
    }

    public void initObservers() {
        // getViewLifecycleOwner throws if it is called before onCreateView or after the view is
        // gone.
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFirstCoroutine(this, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleSecondCoroutine(this, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleThirdCoroutine(this, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFourthCoroutine(this, null));
    }

    public final MainViewModel getViewModel() {
        // Scoped to the activity, so every fragment in the same activity gets the same
        // MainViewModel. requireActivity throws when the fragment is detached.
        return new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    public final MutableSharedFlow getSelectionEvents() {
        // Calls createTabInfo every time, so callers get whatever that method builds on each call;
        // nothing is cached here.
        return createTabInfo();
    }

    public final TabBinding getBinding() {
        return binding;
    }

    public final TabBinding requireBinding() {
        return binding;
    }

    /**
     * A static accessor for the same binding field, for callers that hold only the fragment.
     */
    public static TabBinding getBinding(BaseTabPagerFragment fragment) {
        return fragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before initViews attaches it to the pager and the mediator reads
        // getTabIds from it.
        pagerAdapter = createAdapter();
        initViews();
        initObservers();
        setupUi();
        loadData();
    }
}
