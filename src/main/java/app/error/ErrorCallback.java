/*
 * Callback with start, stop, retry and failure hooks that extends Serializable, so implementations
 * may be serialized.
 */
package app.error;

import java.io.Serializable;

public interface ErrorCallback extends Serializable {
  void onStart();

  void onStop();

  void onRetry();

  void onFailure();
}
