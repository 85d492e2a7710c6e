/*
 * Answers every offset query from the one stored offset b and ignores the instant or local
 * date-time passed in: a gives b, c gives a list holding only b, b gives null, d gives false, e
 * gives true, and f is true only when the given offset equals b.
 */
package il;

import dl.z_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.Instant;

/**
 * Time-zone rules with a single fixed offset.
 */
public final class i_2 extends j_2 implements Serializable {

    /**
     * The single offset.
     */
    public final z_2 b;

    /**
     * Constructor.
     *
     * @param offset  the offset
     */
    public i_2(z_2 offset) {
        this.b = offset;
    }

    //-----------------------------------------------------------------------
    @Override
    public final z_2 a(Instant instant) {
        return b;
    }

    @Override
    public final List c(dl.i_2 localDateTime) {
        // singletonList is immutable, so callers cannot add offsets to the result.
        return Collections.singletonList(b);
    }

    @Override
    public final e_2 b(dl.i_2 localDateTime) {
        return null;
    }

    @Override
    public final boolean d(Instant instant) {
        return false;
    }

    @Override
    public final boolean f(dl.i_2 localDateTime, z_2 offset) {
        return b.equals(offset);
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final boolean equals(Object otherRules) {
        if (this == otherRules) {
            return true;
        }
        if (otherRules instanceof i_2) {
            return b.equals(((i_2) otherRules).b);
        }
        if (otherRules instanceof b_2) {
            b_2 rules = (b_2) otherRules;
            // Rules of type b_2 count as equal only when their e() is true and their offset at
            // Instant.d equals b.
            return rules.e() && b.equals(rules.a(Instant.d));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int offsetValue = b.c;
        // always evaluates to 1
        return offsetValue + 31 ^ (offsetValue + 31 ^ 1 ^ 1) ^ 1;
    }

    @Override
    public final String toString() {
        return "FixedRules:" + b;
    }

}
