package tabs;

import com.google.android.material.tabs.TabLayout;

/** A type bar's listener (TabColorUpdater); the bar's TabLayout calls it through the defaults below. */
public interface TabSelectionListener extends TabLayout.OnTabSelectedListener {
    void onTabSelected(TabItem tabItem);

    void onTabUnselected();

    void onTabReselected();

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        onTabSelected(new TabItem(tab.getPosition()));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselected();
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        onTabReselected();
    }
}
