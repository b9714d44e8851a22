package app.future;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
