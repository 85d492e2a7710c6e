/*
 * Declares the offset queries that a rules implementation must answer, some keyed by an Instant
 * and some by a dl.i_2 local date-time.
 */
package il;

import dl.z_2;

import java.util.List;

import org.threeten.bp.Instant;

/**
 * Rules for the offsets of a time-zone.
 */
public abstract class j_2 {

    public abstract z_2 a(Instant instant);

    public abstract e_2 b(dl.i_2 localDateTime);

    public abstract List c(dl.i_2 localDateTime);

    public abstract boolean d(Instant instant);

    public abstract boolean f(dl.i_2 localDateTime, z_2 offset);

    public abstract boolean e();

}
