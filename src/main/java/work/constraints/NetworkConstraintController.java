/*
 * One controller class covers five constraints, picked by mode: the mode selects which tracker of
 * the shared holder it listens to, which work specs it claims and how a state is judged. Modes 0,
 * 1 and 4, and any other value, use Boolean states and treat false as constrained. Modes 2 and 3
 * use network states: mode 2 claims work that needs any connection, and mode 3 claims work that
 * needs an unmetered one, including temporarily unmetered from API 30.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import e5.f_2;
import e5.h_2;

import app.db.dao.g_2;

import g5.i_2;

import x4.w_2;

public final class NetworkConstraintController extends ConstraintController {
  public final int mode;

  public NetworkConstraintController(final Context context, g_2 taskExecutor, int mode) {
    // The tracker has to be chosen inside the super call, because the base class stores it in a
    // final field before mode is assigned.
    super(
        mode == 1
          ? (e5.b_2) h_2.i(context, taskExecutor).c
          : mode == 2 || mode == 3
            ? (f_2) h_2.i(context, taskExecutor).d
            : mode == 4
              ? (e5.g_2) h_2.i(context, taskExecutor).e
              : (e5.a_2) h_2.i(context, taskExecutor).b);
    this.mode = mode;
  }

  /**
   * Mode 2 holds work while a is false or, from API 26, b is false; mode 3 holds it while a is
   * false or c is true.
   */
  public final boolean checkNetworkState(c5.a_2 state) {
    switch (this.mode) {
      case 2:
        if (Build.VERSION.SDK_INT >= 26)
          return !state.a || !state.b;
        return !state.a;
      default:
        return !state.a || state.c;
    }
  }

  @Override
  public final boolean isConstrainedState(Object state) {
    switch (this.mode) {
      case 0:
        return negate((Boolean) state);
      case 1:
        return negate((Boolean) state);
      case 2:
        return checkNetworkState((c5.a_2) state);
      case 3:
        return checkNetworkState((c5.a_2) state);
      default:
        return negate((Boolean) state);
    }
  }

  public final boolean negate(Boolean bool) {
    Object $this$extracting$iv = bool;
    switch (this.mode) {
      case 0:
        return !(boolean) $this$extracting$iv;
      case 1:
        return !(boolean) $this$extracting$iv;
      default:
        return !(boolean) $this$extracting$iv;
    }
  }

  @Override
  public final boolean matchesWorkSpec(i_2 workSpec) {
    switch (this.mode) {
      case 0:
        return workSpec.j.b;
      case 1:
        return workSpec.j.d;
      case 2:
        return workSpec.j.a == w_2.CONNECTED;
      case 3:
        {
          w_2 networkType = workSpec.j.a;
          return networkType == w_2.UNMETERED
              || (Build.VERSION.SDK_INT >= 30 && networkType == w_2.TEMPORARILY_UNMETERED);
        }
      default:
        return workSpec.j.e;
    }
  }
}
