package app.onboarding;

public final class NoOpAction extends yj.i_2 implements xj.a_2 {
    /**
     * Shared instance whose invocation does nothing but return lj.n_2.a.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // xj.a_2
    public final Object invoke() {
        return lj.n_2.a;
    }
}
