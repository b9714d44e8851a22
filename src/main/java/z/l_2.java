/*
 * Static pass-throughs to ContextCompat for reading a string or colour resource and for checking a
 * permission. The permission check returns the platform's granted or denied int constant, not a
 * boolean.
 */
package z;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** {@link ContextCompat}: strings, colours and permission checks. */
public final class l_2 {

    private l_2() {
    }

    public static String getString(Context context, int resId) {
        return ContextCompat.getString(context, resId);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
