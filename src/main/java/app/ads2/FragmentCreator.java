package app.ads2;

import androidx.fragment.app.Fragment;

/** Makes the search page opened over the page whose class name is given (the search page's companion). */
public interface FragmentCreator {
    static Fragment newInstance(String fromClassName) {
        return FragmentFactory.newInstance(fromClassName);
    }
}
