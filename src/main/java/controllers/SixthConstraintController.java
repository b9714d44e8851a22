/*
 * Judges network state values with NetworkNotRoamingController for work that has the not-roaming
 * constraint.
 */
package controllers;

import android.content.Context;

import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** The network-not-roaming constraint. */
public final class SixthConstraintController extends ConstraintController {
    public SixthConstraintController(Context context, TaskExecutor taskExecutor) {
        this(NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor));
    }

    /**
     * Hands one tracker both to the base class, which registers with it, and to the controller
     * that judges its values.
     */
    private SixthConstraintController(ConstraintTracker tracker) {
        super(tracker, new NetworkNotRoamingController(tracker));
    }
}
