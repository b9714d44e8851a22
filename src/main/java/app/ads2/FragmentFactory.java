package app.ads2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.focus.SearchFragment;

/** Makes the search page opened over the page whose class name is given (the search page's companion). */
public abstract class FragmentFactory implements FragmentCreator {
    public static Fragment newInstance(String fromClassName) {
        SearchFragment fragment = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putString(SearchFragment.fromFragmentClassKey, fromClassName);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Fragment create(String fromClassName) {
        return newInstance(fromClassName);
    }
}
