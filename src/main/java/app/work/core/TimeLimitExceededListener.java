package app.work.core;

/** Told when a work outlives the WorkTimer's time limit. */
public interface TimeLimitExceededListener {
    void onTimeLimitExceeded();
}
