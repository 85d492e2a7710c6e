package ui.passcode;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputWatcher implements TextWatcher {
  public final int mode;

  public final TextInputLayout layout;

  public TextInputWatcher(TextInputLayout layout, int mode) {
    this.mode = mode;
    this.layout = layout;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    switch (this.mode) {
      case 0:
        break;
      case 1:
        break;
      default:
        {
          // The text field's own label, counter and placeholder updates are made by the
          // TextInputLayout itself (its internal watcher), so nothing is left to do here.
          break;
        }
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    switch (this.mode) {
      case 0:
        this.layout.setError(null);
        break;
      case 1:
        this.layout.setError(null);
        break;
      default:
        break;
    }
  }
}
