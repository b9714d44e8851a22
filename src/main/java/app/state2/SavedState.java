/*
 * Base for saved view state that wraps a parent Parcelable. EMPTY_STATE marks the absence of
 * parent state: the wrapping constructor turns it into a null superState, and the parcel
 * constructor turns a null it reads back into EMPTY_STATE.
 */
package app.state2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.ParcelCreator;

public abstract class SavedState implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(3);
    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    public SavedState(Parcelable parcelable) {
        // A null argument is rejected; callers pass EMPTY_STATE when there is no parent state.
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public SavedState() {
        this.superState = null;
    }

    public SavedState(Parcel parcel, ClassLoader loader) {
        Parcelable parcelable = parcel.readParcelable(loader);
        // A missing parent state is kept as EMPTY_STATE.
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
