package app.onboarding;

public final class NoOpCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared instance; invoke has no effect besides returning kotlin.Unit.INSTANCE.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override // xj.a_2
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
