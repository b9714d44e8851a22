package net;

/** Crashlytics' options of an HTTP request (not served; no members used). */
public final class UrlOptions {
}
