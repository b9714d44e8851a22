package app.work.tracker;

import java.util.List;

/** Told which work has all its constraints met (WorkManager's WorkConstraintsCallback). */
public interface ConstraintsListener {
    void onConstraintsMet(List workSpecIds);
}
