package app.work.command;

import app.work.core.TimeLimitExceededListener;

/** The handler of one work's commands that stops the work once its time limit passes (WorkManager's DelayMetCommandHandler). */
public interface WorkCommandHandler extends TimeLimitExceededListener {
    int DEFAULT_VALUE = 0;
}
