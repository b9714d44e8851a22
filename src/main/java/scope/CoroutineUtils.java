/*
 * Static helpers: two names for Kotlin's throwOnFailure, which rethrows the exception held by a
 * failed Result and returns quietly on success, and a Room column lookup that throws when the
 * column is missing.
 */
package scope;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import kotlin.ResultKt;

/** Static faces of kotlin.ResultKt.throwOnFailure and Room's CursorUtil.getColumnIndexOrThrow. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** androidx.room.util.CursorUtil.getColumnIndexOrThrow. */
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
