/*
 * Holds three c0.a_2 values, built from c0.f_2.a with 4, 4 and 0, and bases equality, hashing and
 * text on all three.
 */
package ui.shapes;

public final class Shapes {

    public final c0.a_2 s;
    public final c0.a_2 m;
    public final c0.a_2 l;

    public Shapes() {
        c0.e_2 small = c0.f_2.a(4);
        c0.e_2 medium = c0.f_2.a(4);
        c0.e_2 large = c0.f_2.a(0);
        this.s = small;
        this.m = medium;
        this.l = large;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) obj;
        if (!pd.c_2.f(this.s, shapes.s)) {
            return false;
        }
        if (!pd.c_2.f(this.m, shapes.m)) {
            return false;
        }
        if (!pd.c_2.f(this.l, shapes.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash equals (s * 31 + m) * 31 + l; for example, hashes 1, 2 and 3 give (31 + 2) * 31
        // + 3 = 1026.
        return this.l.hashCode() + ((this.m.hashCode() + (this.s.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(small=" + this.s + ", medium=" + this.m + ", large=" + this.l + ')';
    }
}
