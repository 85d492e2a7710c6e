/*
 * Listener with enter, pause, resume and exit lifecycle hooks, none of which take arguments.
 */
package app.error;

public interface StateListener {
  void onEnter();

  void onPause();

  void onResume();

  void onExit();
}
