package crash;

/** The crash reporter whose event logger TaskRunner's second case hands a fatal crash's time to. */
public final class CrashReporter {
    public EventLogger eventLogger;
}
