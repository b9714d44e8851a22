package crash;

import android.os.Bundle;

/** Logs an analytics event given as a bundle. */
public interface EventLogger {
    void logEvent(Bundle bundle);
}
