/*
 * ViewModel holding a boolean state flow that starts at false and is returned by getBusy, a shared
 * flow for events, and a fixed label string returned by getLabel.
 */
package app.ui.search;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.c_2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import sharedflow.SharedFlowFactory;

import stateflow.MutableStateFactory;

public final class ProcessViewModel extends ViewModel {

    public final MutableStateFlow state = MutableStateFactory.create(Boolean.FALSE);

    public final MutableSharedFlow events = SharedFlowFactory.create(0, 0, 7);

    public final String text = c_2.I("");

    public final MutableStateFlow getBusy() {
        return state;
    }

    public final String getLabel() {
        return text;
    }
}
