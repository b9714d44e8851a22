package app.ads2;

import androidx.fragment.app.Fragment;

/** The search page's maker under the name the search page's companion and the review page give it. */
public abstract class FragmentFactory extends FragmentCreator {
    public static Fragment create(String fromClassName) {
        return FragmentCreator.newInstance(fromClassName);
    }
}
