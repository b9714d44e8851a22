/*
 * Keeps the loader table in a view model built through the shared FACTORY; b() clears it by
 * nulling the value slots and resetting size to zero.
 */
package app.loader;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.g1_2;

import com.mbridge.msdk.advanced.a.e_2;

import sparse.SheetMath;

public final class LoaderViewModel extends g1_2 {
    public static final a1_2 FACTORY = new a1_2(1);
    public final SheetMath loaders = new SheetMath();

    @Override
    public final void b() {
        SheetMath sparseArrayCompat = this.loaders;
        int size = sparseArrayCompat.size;
        if (size > 0) {
            e_2.v(sparseArrayCompat.values[0]);
            throw null;
        }
        Object[] objArr = sparseArrayCompat.values;
        // Slots are nulled, not just hidden by the size reset, so the array drops its references
        // to the old values.
        for (int i = 0; i < size; i++) {
            objArr[i] = null;
        }
        sparseArrayCompat.size = 0;
    }
}
