package n6;

import androidx.fragment.app.Fragment;

/** Fourth page of the home pager. */
public final class FourthTabFragment extends Fragment {
}
