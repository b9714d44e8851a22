/*
 * Judges network state values with NetworkMeteredController for work that has the metered-network
 * constraint.
 */
package controllers;

import android.content.Context;

import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** The network-metered constraint. */
public final class SeventhConstraintController extends ConstraintController {
    public SeventhConstraintController(Context context, TaskExecutor taskExecutor) {
        this(NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor));
    }

    /**
     * Hands one tracker both to the base class, which registers with it, and to the controller
     * that judges its values.
     */
    private SeventhConstraintController(ConstraintTracker tracker) {
        super(tracker, new NetworkMeteredController(tracker));
    }
}
