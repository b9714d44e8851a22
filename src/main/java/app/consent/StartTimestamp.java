/*
 * Captures the wall-clock time, in milliseconds, at which each instance is constructed.
 */
package app.consent;

public final class StartTimestamp {

    public final long startTimeMillis = System.currentTimeMillis();
}
