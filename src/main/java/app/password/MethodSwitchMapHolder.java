/*
 * Builds a table once, at class load. It maps each VerificationMethod ordinal to a case number:
 * EMAIL 1, SMS 2, CARD 3; other slots stay 0.
 */
package app.password;

// Maps VerificationMethod ordinals to switch case indices.
public abstract class MethodSwitchMapHolder {
    public static final int[] $SwitchMap$app$password$VerificationMethod;

    static {
        int[] mapping = new int[VerificationMethod.values().length];
        // Each store is guarded so a missing enum constant leaves its slot 0 instead of failing
        // class initialisation.
        try {
            mapping[VerificationMethod.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationMethod.SMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationMethod.CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$password$VerificationMethod = mapping;
    }
}
