/*
 * Pairs a Date with a Double through the ComparableBounds fields a and b. The no-argument
 * constructor seeds the pair with a new Date and 0.0. Equality compares the dates only to the
 * whole second, and hashCode drops the milliseconds in the same way, so intervals whose dates
 * differ only below one second compare equal and hash alike.
 */
package app.dates;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import bounds.ComparableBounds;

public final class DateInterval extends ComparableBounds<Date, Double> {
    public DateInterval() {
        super(new Date(), 0.0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DateInterval)) {
            return false;
        } else {
            ComparableBounds other = (DateInterval) object;
            if (this.a != null) {
                Date temp2 = ((Date) this.a);
                Date temp3 = ((Date) other.a);
                if (temp3 == null) {
                    return false;
                }
                Calendar calendar1 = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                calendar1.setTime(temp2);
                calendar2.setTime(temp3);
                // Field 14 is Calendar.MILLISECOND, so clearing it on both sides makes
                // 12:00:00.250 and 12:00:00.900 compare equal.
                calendar1.clear(14);
                calendar2.clear(14);
                if (calendar1.compareTo(calendar2) != 0) {
                    return false;
                }
            } else if (other.a != null) {
                return false;
            }

            if(this.b != null) {
                // Double.equals treats NaN as equal to NaN and tells 0.0 from -0.0.
                if(!this.b.equals(other.b)) {
                    return false;
                }
            } else if (other.b != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * floorDiv agrees with the calendar before 1970: -500 ms and -999 ms both fall in second -1,
     * as they do in equals.
     */
    @Override
    public final int hashCode() {
        // Whole seconds, as equals ignores the milliseconds.
        return Objects.hash(this.a != null ? Math.floorDiv(((Date) this.a).getTime(), 1000L) : null, this.b);
    }
}
