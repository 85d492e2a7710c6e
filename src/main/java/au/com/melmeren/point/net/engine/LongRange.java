package au.com.melmeren.point.net.engine;

import java.io.Serializable;

/**
 * A range of {@code long} values.
 * <P>
 * Both endpoints are {@code long} values.
 * <P>
 * Instances of this class are immutable.
 */
public final class LongRange implements Serializable {

    /** The minimum value in this range (inclusive). */
    public final long minStart;

    public final long minEnd;

    public final long maxStart;

    public final long maxEnd;

    /**
     * Both minimums are fixed at 0; only the maximums come from the arguments.
     */
    public LongRange(long maxStart, long maxEnd) {
        super();
        this.minStart = 0;
        this.minEnd = 0;
        this.maxStart = maxStart;
        this.maxEnd = maxEnd;
    }

    /**
     * Creates a range from zero up to the given number
     * @param num The number to use as the end values of this range
     * @return The created range
     * @throws IllegalArgumentException if {@code num} is negative
     */
    public static LongRange of(long num) {
        // Negative input is rejected, so the result always spans 0..num; for example, of(5) covers
        // 0 through 5.
        if (0L > num) {
            throw new IllegalArgumentException("Minimum value must be less than maximum value");
        }
        return new LongRange(num, num);
    }

    /**
     * Checks whether the received long value is contained within the range.
     *
     * @param value the long to check
     * @return {@code true} if the long value is contained within the range
     */
    public boolean contains(long value) {
        // Only minStart and maxEnd bound the test: with new LongRange(3, 9), 0 and 9 are
        // contained, but 10 is not.
        return value >= minStart && value <= maxEnd;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // All four fields must match, so (3, 9) and (9, 9) are unequal even though contains agrees
        // on 0..9.
        if (obj instanceof LongRange) {
            final LongRange range = (LongRange) obj;
            return minStart == range.minStart &&
                    minEnd == range.minEnd &&
                    maxStart == range.maxStart &&
                    maxEnd == range.maxEnd;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long hash = minStart + minEnd << (int) (minEnd + 16L) >> (int) (maxStart + 48L) << (int) (maxStart + 32L)
                >> (int) (32L + maxEnd) << (int) (maxEnd + 48L) >> 16;
        return (int) (hash ^ hash >>> 32);
    }

    /**
     * <p>Gets the range as a {@code String}.</p>
     *
     * <p>The format of the String is '<i>min</i> - <i>max</i>'.</p>
     *
     * @return the {@code String} representation of this range
     */
    @Override
    public String toString() {
        // Each pair prints once if its values are equal, otherwise slash-joined: new LongRange(3,
        // 9) gives "0 - 3/9", and of(5) gives "0 - 5".
        final StringBuilder builder = new StringBuilder();
        builder.append(minStart);
        if(minStart!= minEnd) {
            builder.append('/');
            builder.append(minEnd);
        }
        builder.append(" - ");

        builder.append(maxStart);
        if(maxStart!= maxEnd) {
            builder.append('/');
            builder.append(maxEnd);
        }

        return builder.toString();
    }

}
