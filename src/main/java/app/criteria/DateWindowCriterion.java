/*
 * Tests whether a Date lies in a window that starts at a stored date and lasts a number of
 * seconds. evaluateInternal casts the condition context to Date and passes whenever no interval is
 * set. equals and hashCode both include the interval, and two null intervals count as equal.
 */
package app.criteria;

import android.content.Context;

import app.criteria2.AbstractValueCriterion;
import app.dates.DateInterval;

import java.util.Date;
import java.util.Objects;

/**
 * A criterion that holds when the date lies within an interval given by a start date and an offset in seconds.
 */
public final class DateWindowCriterion extends AbstractValueCriterion {

    public DateInterval dateInterval;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateWindowCriterion)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final DateWindowCriterion that = (DateWindowCriterion) o;

        if (this.dateInterval != null) {
            if (!Objects.equals(this.dateInterval, that.dateInterval)) {
                return false;
            }
        } else if (that.dateInterval != null) {
            return false;
        }

        return true;
    }

    /**
     * True when no interval is set or the date lies within it, bounds included.
     */
    @Override
    public final boolean evaluateInternal(final Context context, final Object currentConditionContext) {
        // The context value must be a Date; any other type fails this cast.
        final Date contextDate = (Date) currentConditionContext;
        boolean result = true;
        if (dateInterval != null) {
            result = false;
            final Date startDate = (Date) dateInterval.a;
            // The end is the start plus the seconds times 1000, in milliseconds, truncated to
            // long: a start at 1000 ms with 2.5 seconds gives an end at 3500 ms.
            final Date endDate = new Date((long) (startDate
                    .getTime() + ((Double) dateInterval.b * 1000)));
            // Both bounds are inclusive, so a date equal to the start or to the end matches.
            final boolean afterStart = contextDate.equals(startDate) || contextDate.after(startDate);
            final boolean beforeEnd = contextDate.equals(endDate) || contextDate.before(endDate);
            if (afterStart && beforeEnd) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final String getCriterionProviderKey() {
        return "Time";
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = (result * 31) + ((this.dateInterval != null) ? Objects.hash(dateInterval) : 0);
        return result;
    }
}
