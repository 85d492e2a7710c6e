/*
 * Formats typed text into a date-like pattern by inserting a slash after the second and fifth
 * characters. On each text change it keeps at most ten characters, applies insertDateSlashes for
 * lengths 2 and 5, writes the result back and moves the cursor to the end. The skipNextChange flag
 * keeps that write-back from being processed again.
 */
package app.widgets;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

public final class DateInputWatcher implements TextWatcher {
    public final DateInputField holder;
    // Set while the watcher replaces the text itself, so that change is ignored.
    public boolean skipNextChange;

    public DateInputWatcher(DateInputField dateInputField) {
        this.holder = dateInputField;
    }

    /**
     * i is the target length, i6 the change start and i7 the number of replaced characters; text
     * of any other length comes back unchanged. For example, typing the second digit of 12 gives
     * start 1 and before 0, which returns 12/. Deleting the slash of 12/ gives length 2 and start
     * 2, which returns 1, dropping the digit as well.
     */
    public static String insertDateSlashes(String str, int i, int i6, int i7) {
        if (str.length() != i) {
            return str;
        }
        if (i7 <= i && i6 < i) {
            return str.concat("/");
        }
        int length = str.length() - 1;
        if (length < 0) {
            length = 0;
        }
        return StringsKt.take(str, length);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        checks.Preconditions.checkNotNullParameter(editable, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i6, int i7) {
        checks.Preconditions.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i6, int i7) {
        checks.Preconditions.checkNotNullParameter(charSequence, "s");
        if (!this.skipNextChange) {
            DateInputField dateInputField = this.holder;
            CharSequence text = dateInputField.editText.getText();
            checks.Preconditions.checkNotNull(text);
            // Reads the field itself rather than the callback's sequence, keeping at most ten
            // characters.
            String trimmed = text.length() >= 10 ? String.valueOf(dateInputField.editText.getText()).substring(0, 10) : String.valueOf(dateInputField.editText.getText());
            String insertDateSlashes = insertDateSlashes(insertDateSlashes(trimmed, 2, i, i6), 5, i, i6);
            // Set before setText because setText fires onTextChanged again synchronously; that
            // nested call only clears the flag.
            this.skipNextChange = true;
            AppCompatEditText appCompatEditText = dateInputField.editText;
            appCompatEditText.setText(insertDateSlashes);
            CharSequence text2 = appCompatEditText.getText();
            checks.Preconditions.checkNotNull(text2);
            // The cursor always goes to the end, even after an edit in the middle.
            appCompatEditText.setSelection(text2.length());
            return;
        }
        this.skipNextChange = false;
    }
}
