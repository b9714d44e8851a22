/*
 * Builds one of five WorkManager constraints by kind: a tracker plus the matching WorkManager
 * controller that judges its values. The public constructor builds the tracker first. The private
 * constructor passes that same instance to both the base class and the controller, so the values
 * judged are exactly those the listener receives.
 */
package controllers;

import android.content.Context;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** Kind 0 battery charging, 1 battery not low, 2 network connected, 3 network unmetered, 4 storage not low. */
public final class TypedConstraintController extends ConstraintController {
    public TypedConstraintController(Context context, TaskExecutor taskExecutor, int kind) {
        this(kind, tracker(context, taskExecutor, kind));
    }

    private TypedConstraintController(int kind, ConstraintTracker tracker) {
        super(tracker, controller(kind, tracker));
    }

    private static ConstraintTracker tracker(Context context, TaskExecutor taskExecutor, int kind) {
        // Kinds 0, 1 and 4 get their own trackers; kinds 2 and 3, and any other value, fall to the
        // network state tracker.
        switch (kind) {
            case 0:
                return new BatteryChargingTracker(context, taskExecutor);
            case 1:
                return new BatteryNotLowTracker(context, taskExecutor);
            case 4:
                return new StorageNotLowTracker(context, taskExecutor);
            default:
                return NetworkStateTrackerKt.NetworkStateTracker(context, taskExecutor);
        }
    }

    private static androidx.work.impl.constraints.controllers.ConstraintController controller(int kind, ConstraintTracker tracker) {
        switch (kind) {
            case 0:
                return new BatteryChargingController(tracker);
            case 1:
                // The cast holds because tracker() returns a BatteryNotLowTracker for kind 1.
                return new BatteryNotLowController((BatteryNotLowTracker) tracker);
            case 2:
                // Kinds 2 and 3 read the same network tracker type but judge it differently:
                // connected at all, or unmetered.
                return new NetworkConnectedController(tracker);
            case 3:
                return new NetworkUnmeteredController(tracker);
            // Kind 4 lands here, paired with the StorageNotLowTracker built for it.
            default:
                return new StorageNotLowController(tracker);
        }
    }
}
