package http;

/** Crashlytics' empty header set of an HTTP request (not served). */
public final class HeaderSet {
    public static final HeaderSet EMPTY = new HeaderSet();
}
