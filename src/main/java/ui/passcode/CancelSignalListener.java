package ui.passcode;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
  public CancelSignalListener() {
  }

  @Override
  public final void onCancel() {
    ek.f_2[] properties = ImageBindingAdapters.delegatedProperties;
  }
}
