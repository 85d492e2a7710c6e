/*
 * One-argument function that casts its argument to q1.w_2, passes it to pd.c_2.m, and returns
 * lj.n_2.a.
 */
package ui.shapes;

public final class IgnoreArgLambda extends yj.i_2 implements xj.c_2 {
    public static final IgnoreArgLambda INSTANCE = new IgnoreArgLambda();

    public IgnoreArgLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        pd.c_2.m((q1.w_2) it, "it");
        return lj.n_2.a;
    }
}
