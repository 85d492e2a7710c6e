/*
 * A yes-or-no test applied to a single Android view.
 */
package ui.view;

import android.view.View;

public interface ViewPredicate {
  boolean test (View view);
}
