package controllers;

import java.util.ArrayList;

/** Told which work a constraint no longer holds back (WorkManager's ConstraintController.OnConstraintUpdatedCallback). */
public interface ConstraintCallback {
    void notifyMetWork(ArrayList workSpecIds);
}
