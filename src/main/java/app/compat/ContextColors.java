package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource of a context (ContextCompat.getColor). */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
