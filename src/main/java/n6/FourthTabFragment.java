package n6;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalvifen.focus.R;

import app.ui.search.SearchFragment;

/** Fourth page of the home pager (the files tab): the tabbed page of all files of each type, in a container that
 *  the search page shares. */
public final class FourthTabFragment extends Fragment {

    public FourthTabFragment() {
        super(R.layout.fragment_container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String tag = SearchFragment.class.getName();
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.home_tab_container, new SearchFragment(), tag).commit();
        }
    }
}
