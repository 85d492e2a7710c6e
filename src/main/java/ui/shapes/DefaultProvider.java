/*
 * One shared ShapeProvider instance with no members of its own.
 */
package ui.shapes;

public final class DefaultProvider implements ShapeProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
