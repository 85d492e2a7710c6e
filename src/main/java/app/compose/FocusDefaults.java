/*
 * Holds one shared k1_2 instance, created when the class loads.
 */
package app.compose;

public abstract class FocusDefaults {
    public static final androidx.compose.ui.platform.k1_2 defaultInstance = new androidx.compose.ui.platform.k1_2();
}
