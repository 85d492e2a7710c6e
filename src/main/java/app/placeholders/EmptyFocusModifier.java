/*
 * Gives one shared instance of an a_2 subclass with no members.
 */
package app.placeholders;

public final class EmptyFocusModifier extends a_2 {
  public static final EmptyFocusModifier INSTANCE = new EmptyFocusModifier();
}
