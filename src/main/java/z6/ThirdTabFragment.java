package z6;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalvifen.focus.R;

import ui.fragment.EventFragment;

/** Third page of the home pager: the favourites page, in a container that the search page shares. */
public final class ThirdTabFragment extends Fragment {

    public ThirdTabFragment() {
        super(R.layout.fragment_container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String tag = EventFragment.class.getName();
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.home_tab_container, new EventFragment(), tag).commit();
        }
    }
}
