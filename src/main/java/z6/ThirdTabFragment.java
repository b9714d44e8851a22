package z6;

import androidx.fragment.app.Fragment;

/** Third page of the home pager. */
public final class ThirdTabFragment extends Fragment {
}
