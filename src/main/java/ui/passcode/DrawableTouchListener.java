/*
 * Detects taps on the right-hand compound drawable of a text field and runs a callback with that
 * field when the finger lifts there. The mode chosen at construction decides which field type the
 * stored EditText is cast to: 0 for an autocomplete field, and any other value for a plain
 * AppCompat edit text. Both paths use the same hit test against the view's width minus its total
 * right padding.
 */
package ui.passcode;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;

import app.contact.ClearTextAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DrawableTouchListener implements View.OnTouchListener {
  /**
   * Must match the actual class of editText, otherwise the cast in onTouch throws
   * ClassCastException.
   */
  public final int mode;

  public final EditText editText;
  public final Function1 onClicked;

  public DrawableTouchListener(ClearTextAction onClicked, EditText editText, int mode) {
    this.mode = mode;
    this.onClicked = onClicked;
    this.editText = editText;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (this.mode) {
      case 0:
        return onTouch$lambda$2$lambda$0(
            onClicked,
            (AppCompatAutoCompleteTextView) editText,
            view,
            event);
      default:
        return onTouch$lambda$1$lambda$0(
            onClicked,
            (AppCompatEditText) editText,
            view,
            event);
    }
  }

  private static final boolean onTouch$lambda$1$lambda$0(Function1 $onClicked,
      AppCompatEditText $this_onRightDrawableClicked, View v, MotionEvent event) {
    Intrinsics.checkNotNullParameter($onClicked, "$onClicked");
    Intrinsics.checkNotNullParameter($this_onRightDrawableClicked,
        "$this_onRightDrawableClicked");
    // The drawable zone is the strip from width minus getTotalPaddingRight, which includes the
    // drawable and its padding, to the right edge; with width 400 and total right padding 60, any
    // x of 340 or more counts as a hit.
    if ((v instanceof AppCompatEditText) && event.getX()
        >= ((AppCompatEditText) v).getWidth() - ((AppCompatEditText) v).getTotalPaddingRight()) {
      // Action 1 is ACTION_UP, so the callback fires once on release, while returning true for
      // down and move events keeps the whole gesture in this listener.
      if (event.getAction() == 1) $onClicked.invoke($this_onRightDrawableClicked);
      return true;
    }
    return false;
  }

  private static final boolean onTouch$lambda$2$lambda$0(Function1 $onClicked,
      AppCompatAutoCompleteTextView $this_onRightDrawableClicked, View v, MotionEvent event) {
    Intrinsics.checkNotNullParameter($onClicked, "$onClicked");
    Intrinsics.checkNotNullParameter($this_onRightDrawableClicked,
        "$this_onRightDrawableClicked");
    if ((v instanceof AppCompatAutoCompleteTextView) && event.getX()
        >= ((AppCompatAutoCompleteTextView) v).getWidth() - ((AppCompatAutoCompleteTextView) v)
            .getTotalPaddingRight()) {
      if (event.getAction() == 1) $onClicked.invoke($this_onRightDrawableClicked);
      return true;
    }
    return false;
  }
}
