package request;

import java.util.HashMap;
import java.util.Map;

/** Crashlytics' HttpGetRequest (not served): the headers of its settings call. */
public final class MergeJob {
    public final Map headers = new HashMap();
}
