/*
 * Pairs an edit text with its date-formatting watcher; the watcher reaches the edit text again
 * through this holder.
 */
package app.widgets;

import androidx.appcompat.widget.AppCompatEditText;

public final class DateInputField {
    public final AppCompatEditText editText;
    public final DateInputWatcher watcher = new DateInputWatcher(this);

    public DateInputField(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
    }
}
