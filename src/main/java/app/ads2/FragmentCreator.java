package app.ads2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.focus.SearchFragment;

/** Makes the search page shown over another page, told the class name of the page it opened from. */
public class FragmentCreator {
    public static Fragment newInstance(String fromFragmentClass) {
        SearchFragment fragment = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putString(SearchFragment.fromFragmentClassKey, fromFragmentClass);
        fragment.setArguments(arguments);
        return fragment;
    }
}
