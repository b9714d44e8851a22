package app.future;

import com.google.common.util.concurrent.ListenableFuture;

/** Takes the result of the future a SettableFuture was set to, once it completes (AbstractFuture.SetFuture). */
final class SetFuture implements Runnable {
    final AbstractFuture owner;
    final ListenableFuture future;

    SetFuture(AbstractFuture owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        if (owner.value != this) {
            return;
        }
        Object result = AbstractFuture.getFutureValue(future);
        if (AbstractFuture.helper.compareAndSetValue(owner, this, result)) {
            AbstractFuture.releaseWaiters(owner);
        }
    }
}
