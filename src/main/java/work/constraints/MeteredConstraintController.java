/*
 * Holds back work that asks for a metered network, using the tracker from the d field of the
 * shared holder. From API 26 on, a work item waits while the state's a flag or its c flag is
 * false. Below API 26 only a is checked, and every such check logs that the metered check is not
 * supported.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import e5.f_2;
import e5.h_2;

import app.db.dao.g_2;

import g5.i_2;

import x4.v_2;
import x4.w_2;

public final class MeteredConstraintController extends ConstraintController {
  public static final String TAG;

  public MeteredConstraintController(Context context, g_2 taskExecutor) {
    super((f_2) h_2.i(context, taskExecutor).d);
  }

  @Override
  public final boolean isConstrainedState(Object state) {
    c5.a_2 networkState = (c5.a_2) state;
    if (Build.VERSION.SDK_INT < 26) {
      v_2 logger = v_2.c();
      String tag = TAG;
      Throwable[] throwables = new Throwable[0];
      logger.a(
          tag,
          "Metered network constraint is not supported before API 26, only checking for connected state.",
          throwables);
      return !networkState.a;
    } else {
      return !networkState.a || !networkState.c;
    }
  }

  @Override
  public final boolean matchesWorkSpec(i_2 workSpec) {
    return workSpec.j.a == w_2.METERED;
  }

  static {
    String tag = v_2.e("NetworkMeteredCtrlr");
    TAG = tag;
  }
}
