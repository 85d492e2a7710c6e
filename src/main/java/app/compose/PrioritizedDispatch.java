/*
 * Immutable pair of a priority and a job; only the priority is checked for null, so the job may be
 * null.
 */
package app.compose;

import ik.Job;
import checks.Preconditions;

public final class PrioritizedDispatch {
    public final Priority priority;
    public final Job dispatcher;

    public PrioritizedDispatch(Priority priority, Job dispatcher) {
        Preconditions.checkNotNullParameter(priority, "priority");
        this.priority = priority;
        this.dispatcher = dispatcher;
    }
}
