/*
 * Keeps the ids of work that has one constraint and tells a callback when that constraint is met.
 * replace chooses the work and registers with the tracker only while some remains. The tracker
 * then calls onConstraintChanged with each new value, which is stored and checked. updateCallback
 * reports ids only when a callback is set, work is present, and the latest value is known and not
 * constraining.
 */
package controllers;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/** Watches one constraint for a set of work (WorkManager's ConstraintController); which work it concerns and when it holds work back is asked of WorkManager's own controller. */
public abstract class ConstraintController implements ConstraintListener {
    public final ArrayList workIds = new ArrayList();
    public final ConstraintTracker tracker;
    public final androidx.work.impl.constraints.controllers.ConstraintController constraint;
    public Object currentValue;
    public ConstraintCallback callback;

    public ConstraintController(ConstraintTracker tracker, androidx.work.impl.constraints.controllers.ConstraintController constraint) {
        this.tracker = tracker;
        this.constraint = constraint;
    }

    public final boolean isConstrained(Object value) {
        return constraint.isConstrained(value);
    }

    public final void replace(Collection workSpecs) {
        workIds.clear();
        for (Object workSpec : workSpecs) {
            if (constraint.hasConstraint((WorkSpec) workSpec)) {
                workIds.add(((WorkSpec) workSpec).id);
            }
        }
        // An empty list removes the listener so the tracker stops reporting; otherwise adding it
        // starts reports.
        if (workIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Re-checks the stored value, so new work is reported at once if the constraint already
        // holds.
        updateCallback(callback, currentValue);
    }

    @Override
    public final void onConstraintChanged(Object value) {
        currentValue = value;
        updateCallback(callback, value);
    }

    public final void updateCallback(ConstraintCallback callback, Object value) {
        if (workIds.isEmpty() || callback == null) {
            return;
        }
        // A null value means none has arrived yet. For example, isConstrained returning false
        // sends every id, while true sends nothing. The callback receives this list itself, not a
        // copy.
        if (value != null && !isConstrained(value)) {
            callback.notifyMetWork(workIds);
        }
    }
}
