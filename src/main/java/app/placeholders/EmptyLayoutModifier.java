/*
 * Gives one shared instance of a g_2 subclass with no members.
 */
package app.placeholders;

public final class EmptyLayoutModifier extends g_2 {
  public static final EmptyLayoutModifier INSTANCE = new EmptyLayoutModifier();
}
