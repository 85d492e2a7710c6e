/*
 * Single-method callback whose invoke() takes no arguments and returns nothing.
 */
package app.error;

public interface Action {
  void invoke();
}
