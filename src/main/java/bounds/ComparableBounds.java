package bounds;

import java.io.Serializable;

/**
 * A range given by its start a and its extent b (an offset, a length or a count, as the subclass
 * defines it).
 */
public class ComparableBounds<A, B> implements Serializable {
    public A a;
    public B b;

    public ComparableBounds(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
