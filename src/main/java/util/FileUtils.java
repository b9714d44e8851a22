package util;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

/** View and toast helpers of the screens. */
public final class FileUtils {
    public static Toast toast;

    private FileUtils() {
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showToast(int resId) {
        if (toast != null) toast.cancel();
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
}
