/*
 * Combines seven constraint controllers into one eligibility check for work items keyed by
 * strings. replaceWorkSpecs gives every controller the same work collection and attaches this
 * tracker as each one's callback. onWorkIdsChanged keeps the changed keys that no controller
 * currently blocks and hands them to the listener. reset clears each controller's tracked IDs and
 * detaches it from its tracker. Every method synchronizes on lock. Java monitors are reentrant, so
 * onWorkIdsChanged can call isEligible while already holding the lock.
 */
package app.work.constraints;

import android.content.Context;

import app.db.dao.TaggedHolder;

import logging.Logger;

import work.constraints.ConstraintController;
import work.constraints.ConstraintListener;
import work.constraints.MeteredConstraintController;
import work.constraints.NetworkConstraintController;
import work.constraints.NotRoamingConstraintController;

import java.util.ArrayList;
import java.util.Collection;

public final class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = Logger.createTag("WorkConstraintsTracker");
    public final ConstraintsListener listener;
    public final Object lock;
    public final ConstraintController[] trackers;

    public WorkConstraintsTracker(Context context, TaggedHolder handler, ConstraintsListener listener) {
        // Controllers receive the application context rather than the caller's, so a short-lived
        // context passed in is not kept through them.
        Context applicationContext = context.getApplicationContext();
        this.listener = listener;
        // The int selects which constraint the shared controller class checks
        this.trackers = new ConstraintController[]{new NetworkConstraintController(applicationContext, handler, 0), new NetworkConstraintController(applicationContext, handler, 1), new NetworkConstraintController(applicationContext, handler, 4), new NetworkConstraintController(applicationContext, handler, 2), new NetworkConstraintController(applicationContext, handler, 3), new NotRoamingConstraintController(applicationContext, handler), new MeteredConstraintController(applicationContext, handler)};
        this.lock = new Object();
    }

    /**
     * Returns false at the first controller whose state is known, counts as constraining, and
     * lists knownKey among its constrained IDs. A controller whose state is still null never
     * blocks. A key that no controller tracks is eligible.
     */
    public final boolean isEligible(String knownKey) {
        boolean result;
        boolean isConstrainedState;
        synchronized (this.lock) {
            ConstraintController[] constraintControllerArr = this.trackers;
            int length = constraintControllerArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    ConstraintController constraintController = constraintControllerArr[i];
                    Object state = constraintController.currentState;
                    if (state != null && constraintController.isConstrainedState(state) && constraintController.constrainedIds.contains(knownKey)) {
                        Logger logger = Logger.get();
                        String tag = TAG;
                        Object[] args = new Object[2];
                        args[0] = knownKey;
                        args[1] = constraintController.getClass().getSimpleName();
                        logger.debug(tag, String.format("Work %s constrained by %s", args));
                        // false here means the key is blocked. Because the loop stops at the first
                        // blocking controller, only that controller is logged.
                        isConstrainedState = false;
                        break;
                    }
                    i++;
                } else {
                    isConstrainedState = true;
                    break;
                }
            }
            result = isConstrainedState;
        }
        return result;
    }

    /**
     * Keeps eligible keys in input order, and duplicates in changedIds stay duplicated. A non-null
     * listener is called even when the list is empty, and it runs while the lock is still held.
     */
    public final void onWorkIdsChanged(ArrayList changedIds) {
        synchronized (this.lock) {
            ArrayList<String> arrayList = new ArrayList<>();
            // An element that is not a String throws ClassCastException.
            for (String knownKey : (ArrayList<String>) changedIds) {
                if (isEligible(knownKey)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", knownKey));
                    arrayList.add(knownKey);
                }
            }
            if (this.listener != null) {
                this.listener.onAllConstraintsMet(arrayList);
            }
        }
    }

    /**
     * Runs three passes over all controllers in this order: detach, replace tasks, reattach. As a
     * result, every controller's callback is null while its tasks are being replaced.
     */
    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (this.lock) {
            ConstraintController[] constraintControllerArr = this.trackers;
            for (ConstraintController constraintController : constraintControllerArr) {
                // Only controllers that currently have a callback are detached, and each has its
                // current state reported with a null listener.
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.reportState(null, constraintController.currentState);
                }
            }
            ConstraintController[] constraintControllerArr2 = this.trackers;
            for (ConstraintController constraintController1 : constraintControllerArr2) {
                constraintController1.replaceTasks(workSpecs);
            }
            ConstraintController[] constraintControllerArr3 = this.trackers;
            for (ConstraintController constraintController2 : constraintControllerArr3) {
                // Attaches this tracker and reports the controller's current state to it, so
                // blocked work under the new collection can be known at once.
                if (constraintController2.callback != this) {
                    constraintController2.callback = this;
                    constraintController2.reportState(this, constraintController2.currentState);
                }
            }
        }
    }

    /**
     * Controllers whose ID set is already empty are skipped, so their tracker listener is not
     * removed here. Callbacks are left as they are.
     */
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.trackers) {
                if (!constraintController.constrainedIds.isEmpty()) {
                    constraintController.constrainedIds.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}
