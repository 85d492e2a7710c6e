/*
 * Built once when the class loads, this table gives Active, ActiveParent, Captured and Inactive
 * the labels 1 to 4.
 */
package app.focus;

/**
 * Maps {@link FocusState} ordinals to switch labels.
 */
public abstract class FocusStateSwitchMapTwo {
    public static final int[] $SwitchMap$app$focus$FocusState;

    static {
        // Sized by values(), so every constant without an entry stays at 0; each entry has its own
        // try, so a missing constant leaves only its own slot at 0.
        int[] ordinals = new int[FocusState.values().length];
        try {
            ordinals[FocusState.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusState.ActiveParent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusState.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FocusState.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$focus$FocusState = ordinals;
    }
}
