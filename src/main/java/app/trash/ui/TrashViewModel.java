/*
 * Holds the trash page's state: selectionState starts false and drives selection mode, and label
 * is the fixed string passed to the banner load.
 */
package app.trash.ui;

import androidx.lifecycle.g1_2;

import com.bumptech.glide.c_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.MutableStateFactory;

public final class TrashViewModel extends g1_2 {
    public final MutableStateFlow selectionState = MutableStateFactory.create(Boolean.FALSE);
    public final String label = c_2.I("");
}
