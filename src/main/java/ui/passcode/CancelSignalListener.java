package ui.passcode;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
  public CancelSignalListener() {
  }

  @Override
  public final void onCancel() {
    // Cancelling the prompt leaves nothing to release.
  }
}
