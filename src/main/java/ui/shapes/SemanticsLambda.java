/*
 * Kind 0 sets o1.q_2.a[3] on the semantics scope to a new o1.c_2 and adds an o1.a_2 wrapping
 * NullThrowingLambda(0) under o1.g_2.n. Any other kind treats the argument as a ValueHolder and
 * returns pd.c_2.f applied to its value and null.
 */
package ui.shapes;

public final class SemanticsLambda extends yj.i_2 implements xj.c_2 {
    public final int $kind;

    public SemanticsLambda(int i) {
        super(1);
        this.$kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                o1.s_2 semanticsScope = (o1.s_2) obj;
                pd.c_2.m(semanticsScope, "$this$semantics");
                ek.f_2 property = o1.q_2.a[3];
                o1.n_2.j.a(semanticsScope, property, new o1.c_2());
                NullThrowingLambda nullThrowingLambda = new NullThrowingLambda(0);
                o1.r_2 key = o1.g_2.n;
                ((o1.h_2) semanticsScope).e(key, new o1.a_2(null, nullThrowingLambda));
                return lj.n_2.a;
            default:
                ValueHolder holder = (ValueHolder) obj;
                pd.c_2.m(holder, "it");
                return pd.c_2.f(holder.value, null);
        }
    }
}
