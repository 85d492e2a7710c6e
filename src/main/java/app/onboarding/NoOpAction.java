package app.onboarding;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared instance whose invocation does nothing but return kotlin.Unit.INSTANCE.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // xj.a_2
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
