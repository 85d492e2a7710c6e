/*
 * Wraps one Android Context in an immutable public field so it can be passed along.
 */
package app.error;

import android.content.Context;

public final class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
