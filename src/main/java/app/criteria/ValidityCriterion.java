/*
 * Tests a Date against an optional DayRange. No range matches every date; otherwise the range's
 * own containsDate decides. equals and hashCode include the range, and two null ranges count as
 * equal.
 */
package app.criteria;

import android.content.Context;

import app.criteria2.AbstractValueCriterion;
import app.dates.DayRange;

import java.util.Date;
import java.util.Objects;

/**
 * Represents a validity criterion: holds when no day range is set or the date lies within it
 */
public final class ValidityCriterion extends AbstractValueCriterion {

    public DayRange dateSpan;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidityCriterion)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final ValidityCriterion that = (ValidityCriterion) o;

        if (this.dateSpan != null) {
            if (!Objects.equals(this.dateSpan, that.dateSpan)) {
                return false;
            }
        } else if (that.dateSpan != null) {
            return false;
        }

        return true;
    }

    @Override
    public final boolean evaluateInternal(final Context context, final Object contextValue) {
        // The context value must be a Date; another type fails this cast even when no range is
        // set.
        final Date contextDate = (Date) contextValue;
        return (dateSpan == null) || dateSpan.containsDate(contextDate);
    }

    @Override
    public final String getCriterionProviderKey() {
        return "Time";
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Objects.hash wraps the range in an array, so this adds 31 plus the range's hash rather
        // than the hash itself.
        result = (result * 31) + ((dateSpan != null) ? Objects.hash(dateSpan) : 0);
        return result;
    }
}
