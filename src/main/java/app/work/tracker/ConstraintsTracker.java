/*
 * Tracks which scheduled work items have all constraints satisfied by consulting seven controllers
 * built on the application context. replaceWork detaches this tracker from every controller, gives
 * each the new work collection, then reattaches it. clearWork empties each controller's work ids
 * and unregisters it from its tracker. notifyMetWork filters a list of ids down to those no
 * controller holds back and reports them to the listener. Every public method runs under one lock,
 * so these operations do not interleave.
 */
package app.work.tracker;

import android.content.Context;

import androidx.work.Logger;

import controllers.ConstraintCallback;
import controllers.ConstraintController;
import controllers.SeventhConstraintController;
import controllers.SixthConstraintController;
import controllers.TypedConstraintController;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ConstraintsTracker implements ConstraintCallback {
    /**
     * notifyMetWork calls isConstrained while already holding this lock, which works because Java
     * monitors are reentrant.
     */
    public final Object lock;
    public final ConstraintsListener listener;
    public final ConstraintController[] trackers;

    static {
        Logger.tagWithPrefix("WorkConstraintsTracker");
    }

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsListener listener) {
        // Controllers receive the application context rather than the context that was passed in.
        Context applicationContext = context.getApplicationContext();
        this.listener = listener;
        // Array order fixes the order in which isConstrained checks controllers, and so which
        // controller is named in the log.
        trackers = new ConstraintController[]{
                new TypedConstraintController(applicationContext, taskExecutor, 0),
                new TypedConstraintController(applicationContext, taskExecutor, 1),
                new TypedConstraintController(applicationContext, taskExecutor, 4),
                new TypedConstraintController(applicationContext, taskExecutor, 2),
                new TypedConstraintController(applicationContext, taskExecutor, 3),
                new SixthConstraintController(applicationContext, taskExecutor),
                new SeventhConstraintController(applicationContext, taskExecutor)};
        lock = new Object();
    }

    // Returns true when no controller holds the given work back.
    public final boolean isConstrained(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : trackers) {
                Object obj = controller.currentValue;
                // A controller blocks work only when it has a current value, that value counts as
                // constrained, and the id is among its tracked work ids. A controller with no
                // value yet never blocks.
                if ((obj != null && controller.isConstrained(obj) && controller.workIds.contains(workSpecId) ? 1 : 0) != 0) {
                    Logger e = Logger.get();
                    String message = String
                            .format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName());
                    e.debug(Logger.tagWithPrefix("WorkConstraintsTracker"), message);
                    // Stops at the first blocking controller, so only that one is logged.
                    return false;
                }
            }
            return true;
        }
    }

    public final void notifyMetWork(ArrayList workSpecs) {
        synchronized (lock) {
            // Met ids keep their input order. The listener receives the list even when it is
            // empty, and is skipped only when it is null.
            ArrayList met = new ArrayList();
            Iterator it = workSpecs.iterator();
            while (it.hasNext()) {
                String id = (String) it.next();
                if (isConstrained(id)) {
                    Logger e = Logger.get();
                    String message = String.format("Constraints met for %s", id);
                    e.debug(Logger.tagWithPrefix("WorkConstraintsTracker"), message);
                    met.add(id);
                }
            }
            ConstraintsListener listener = this.listener;
            if (listener != null) {
                listener.onConstraintsMet(met);
            }
        }
    }

    public final void replaceWork(Collection collection) {
        synchronized (lock) {
            for (ConstraintController controller : trackers) {
                // First pass detaches this tracker so no callback reaches it while work sets are
                // half replaced.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController controller : trackers) {
                controller.replace(collection);
            }
            // Third pass reattaches this tracker and passes each controller's current value
            // through updateCallback.
            for (ConstraintController controller : trackers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    public final void clearWork() {
        synchronized (lock) {
            for (ConstraintController controller : trackers) {
                // Only controllers that still have work ids are cleared and removed from their
                // tracker's listeners.
                if (!controller.workIds.isEmpty()) {
                    controller.workIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
