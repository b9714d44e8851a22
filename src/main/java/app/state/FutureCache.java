package app.state;

import java.util.HashMap;

/** The running and finished ad loads, each under its placement key. */
public final class FutureCache {
    public final HashMap<String, Object> futures = new HashMap<>();
}
