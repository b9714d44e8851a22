/*
 * Static view and message helpers. The many visibility names all route through toVisibility, the
 * hide names through hideView and the toast names through showToast. showToast keeps the last
 * Toast in a shared field, so a new message cancels the one on screen. The class also holds
 * trash-file name helpers, a thumbnail loader and pass-throughs to DatabaseHolder for document
 * reload and refresh.
 */
package util;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

/** View and toast helpers of the screens. */
public final class FileUtils {
    /**
     * Shared by all callers, and only touched on the main thread because showToast reposts calls
     * from other threads.
     */
    public static Toast toast;

    private FileUtils() {
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showToast(int resId) {
        // Calls from background threads are re-run on the main looper, where the toast is made and
        // shown.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> showToast(resId));
            return;
        }
        // Cancelling the previous toast stops quick repeated calls from queuing messages one after
        // another.
        if (toast != null) toast.cancel();
        // The application context keeps the toast from holding on to an Activity.
        toast = Toast.makeText(app.GlobalContext.getApplication(), resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void startEnterAnimation(View view, Animation animation) {
        view.setVisibility(View.VISIBLE);
        if (animation != null) view.startAnimation(animation);
    }

    public static void startExitAnimation(View view, Animation animation) {
        if (animation != null) view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    public static void hide(View view) {
        hideView(view);
    }

    public static void hideProgress(View view) {
        hideView(view);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(toVisibility(visible));
    }

    public static void setHighlighted(View view, boolean highlighted) {
        view.setSelected(highlighted);
    }

    public static int toVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        return visible ? View.VISIBLE : View.GONE;
    }

    public static int visibleOrGone(boolean visible) {
        return toVisibility(visible);
    }

    public static int visibilityFor(boolean visible) {
        return toVisibility(visible);
    }

    public static int visibilityOf(boolean visible) {
        return toVisibility(visible);
    }

    public static int visibleIf(boolean visible) {
        return toVisibility(visible);
    }

    public static void toast(int resId) {
        showToast(resId);
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showAnimated(View view, Animation animation) {
        startEnterAnimation(view, animation);
    }

    public static void hideAnimated(View view, Animation animation) {
        startExitAnimation(view, animation);
    }

    public static void finishAnimator(Animator animator) {
        // Null-safe. end() jumps the animator to its final values and fires its end listeners.
        if (animator != null) animator.end();
    }

    public static String baseName(String path) {
        String name = new java.io.File(path).getName();
        int dot = name.lastIndexOf('.');
        // The check dot > 0 keeps a name with a leading dot whole: "a.b.pdf" gives "a.b", and
        // ".nomedia" stays ".nomedia".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void resetView(View view) {
        hideView(view);
    }

    public static String displayName(com.amaze.trashbin.TrashBinFile file) {
        return file.getFileName();
    }

    public static String getDisplayName(com.amaze.trashbin.TrashBinFile file) {
        return displayName(file);
    }

    /** Shows a small decoded copy of the image file in the view. */
    public static void loadThumbnail(String path, android.widget.ImageView view) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        // Each side is divided by 4, so a 4000x3000 image decodes at 1000x750, a sixteenth of the
        // pixels.
        options.inSampleSize = 4;
        // decodeFile returns null for an unreadable file, which leaves the view without an image.
        view.setImageBitmap(android.graphics.BitmapFactory.decodeFile(path, options));
    }

    public static Object reloadDocument(app.data.ParcelableRecord record, kotlin.coroutines.Continuation completion) {
        // Returns whatever the suspend call returns, which may be COROUTINE_SUSPENDED.
        return app.filemeta.DatabaseHolder.instance.reload(record, completion);
    }

    public static Object refreshDocument(app.data.ParcelableRecord record, boolean force, boolean keepLoaded, kotlin.coroutines.Continuation completion) {
        return app.filemeta.DatabaseHolder.instance.refresh(record, force, keepLoaded, completion);
    }

    /** Sets a record's flagged and pinned marks (AdFlagCoroutine). */
    public static Object applyFlags(app.data.ParcelableRecord record, boolean flagged, boolean pinned, kotlin.coroutines.Continuation<?> continuation) {
        // Both marks are set at once and Unit is returned, so this never suspends and the
        // continuation goes unused.
        record.setFlagged(flagged);
        record.setPinned(pinned);
        return kotlin.Unit.INSTANCE;
    }
}
