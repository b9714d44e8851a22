package poster;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class Poster {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }
}
