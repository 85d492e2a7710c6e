/*
 * Base class for controllers that decide whether a set of scheduled work items may run under one
 * condition. replaceTasks keeps the ids of the given work specs that the subclass accepts,
 * registers with or leaves the shared tracker depending on whether any matched, and then reports
 * the current state. reportState passes the ids to the callback's b method when the state is not
 * constrained, or to its a listener's c method under the callback's c lock when it is. Subclasses
 * decide which work they own and which states count as constrained.
 */
package work.constraints;

import e5.d_2;

import g5.i_2;

import x4.v_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ConstraintController {
  public ConstraintsListener callback;
  public Object currentState;
  public final ArrayList constrainedIds = new ArrayList();
  public final d_2 tracker;

  public ConstraintController(d_2 tracker) {
    this.tracker = tracker;
  }

  public abstract boolean isConstrainedState(Object state);

  public abstract boolean matchesWorkSpec(i_2 workSpec);

  public final void reportState(ConstraintsListener callback, Object state) {
    ArrayList ids = this.constrainedIds;
    boolean empty = ids.isEmpty();
    boolean constrained = true;
    // Nothing is reported when no ids are held or there is no callback; a null state counts as
    // constrained.
    if ((empty ^ true) && callback != null) {
      if (state != null) {
        constrained = isConstrainedState(state);
      }

      if (!constrained) {
        ((c5.c_2) callback).b(this.constrainedIds);
      } else {
        c5.c_2 constraintsTracker = (c5.c_2) callback;
        synchronized (constraintsTracker.c) {
          c5.b_2 listener = constraintsTracker.a;
          if (listener != null) {
            listener.c(this.constrainedIds);
          }
        }
      }
    }
  }

  public final void replaceTasks(Collection workSpecs) {
    this.constrainedIds.clear();
    Iterator iterator = workSpecs.iterator();

    while (iterator.hasNext()) {
      Object element$iv = iterator.next();
      i_2 it = (i_2) element$iv;
      if (this.matchesWorkSpec(it)) {
        this.constrainedIds.add(it.a);
      }
    }

    if (this.constrainedIds.isEmpty()) {
      this.tracker.b(this);
    } else {
      d_2 tracker = this.tracker;
      // Register with the tracker; the first listener reads the initial state and starts tracking.
      synchronized (tracker.c) {
        if (tracker.d.add(this)) {
          // Only the first registration reads the tracker's starting state into e, logs it and
          // calls its d method; later registrations reuse the stored e.
          if (tracker.d.size() == 1) {
            tracker.e = tracker.a();
            v_2.c().a(d_2.f,
                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e));
            tracker.d();
          }
          this.currentState = tracker.e;
          this.reportState(this.callback, this.currentState);
        }
      }
    }

    // With no matched ids this call does nothing; after a fresh registration it repeats the report
    // with the same state.
    this.reportState(this.callback, this.currentState);
  }
}
