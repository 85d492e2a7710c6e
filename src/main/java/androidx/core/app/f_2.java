package androidx.core.app;

/**
 * A callback class that the obfuscated build merged from several (see WORKFLOW: each issue adds
 * the cases its callers use). The kind picks the case; c is the object it acts for.
 * <ul>
 * <li>4: the location engine's fix handler: c is the LocationEngine to which
 * LocationUpdateProcessor hands the fixes of its requester.</li>
 * </ul>
 */
public final class f_2 {
    public final int kind;
    public final Object c;

    public f_2(Object target, int kind) {
        this.c = target;
        this.kind = kind;
    }
}
