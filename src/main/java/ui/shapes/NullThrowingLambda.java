/*
 * Zero-argument function whose invoke throws a NullPointerException for every $kind, so it never
 * returns a value.
 */
package ui.shapes;

public final class NullThrowingLambda extends yj.i_2 implements xj.a_2 {
    public final int $kind;

    public NullThrowingLambda(int i) {
        super(0);
        this.$kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
