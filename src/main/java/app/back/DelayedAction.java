package app.back;

/** The step a screen posts 500 ms after its full-screen ad reports shown (kinds 12 splash, 15 merge, 16 split, 17 loading); no step is known for these kinds, so it runs none. */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
