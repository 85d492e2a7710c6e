package app.onboarding;

public final class NoOpCallback extends yj.i_2 implements xj.a_2 {
    /**
     * Shared instance; invoke has no effect besides returning lj.n_2.a.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override // xj.a_2
    public final Object invoke() {
        return lj.n_2.a;
    }
}
