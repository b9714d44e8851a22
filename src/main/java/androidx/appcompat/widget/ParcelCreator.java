package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state2.SavedState;

/** The CREATOR of SavedState (AbsSavedState's): only a state without a parent state is written, so it reads back as EMPTY_STATE. */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public ParcelCreator(int kind) {
    }

    @Override
    public final SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        if (parcel.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedState.EMPTY_STATE;
    }

    @Override
    public final SavedState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public final SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
