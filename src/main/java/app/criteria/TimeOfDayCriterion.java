/*
 * Tests whether the clock time of a Date, read through the default calendar, falls in a window of
 * seconds since midnight. The window starts at a stored time of day and extends by an offset in
 * seconds. A missing interval matches every time. Each instance keeps one Calendar and reuses it
 * on every evaluation.
 */
package app.criteria;

import android.content.Context;

import app.criteria2.AbstractValueCriterion;
import app.dates.TimeOffset;
import util.time.TimeOfDay;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * A time-of-day criterion: holds when the time lies between a start time and that time plus an offset in seconds
 */
public final class TimeOfDayCriterion extends AbstractValueCriterion {

    public TimeOffset timeOfDayInterval;

    /**
     * Transient, and reset by setTime on each call, so all evaluations on one instance share this
     * object.
     */
    public final transient Calendar calendar;

    public TimeOfDayCriterion() {
        this.calendar = Calendar.getInstance();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeOfDayCriterion)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final TimeOfDayCriterion that = (TimeOfDayCriterion) o;

        if (this.timeOfDayInterval != null ? !this.timeOfDayInterval.equals(that.timeOfDayInterval) : that.timeOfDayInterval != null) {
            return false;
        }

        return true;
    }

    @Override
    public final boolean evaluateInternal(final Context context, final Object currentConditionContext) {
        final Date contextDate = (Date) currentConditionContext;
        boolean result = true;
        if (timeOfDayInterval != null) {
            this.calendar.setTime(contextDate);
            final int hour = this.calendar.get(Calendar.HOUR_OF_DAY) % 24;
            final int minute = this.calendar.get(Calendar.MINUTE) % 60;
            final int second = this.calendar.get(Calendar.SECOND) % 60;
            final TimeOfDay startTod = (TimeOfDay) timeOfDayInterval.a;
            final TimeOfDay endTod = (TimeOfDay) timeOfDayInterval.a;
            final int startSeconds = (startTod.hour * 3600) + (startTod.minute * 60) + startTod.second;
            // The offset is added to the time-of-day seconds and the sum is truncated to int:
            // 22:00:00 with 7200 gives a start of 79200 and an end of 86400.
            final int endSeconds = (int) ((Double) timeOfDayInterval.b
                    + ((endTod.hour * 3600) + (endTod.minute * 60) + endTod.second));
            final int evaluationSeconds = (hour * 3600) + (minute * 60) + second;
            // Both bounds are inclusive. The evaluation time only spans 0 to 86399, so with the
            // window above 23:30 (84600) matches while 00:30 (1800) falls below the start.
            if ((evaluationSeconds < startSeconds) || (evaluationSeconds > endSeconds)) {
                result = false;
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
        result = (result * 31) + ((this.timeOfDayInterval != null) ? Objects.hash(timeOfDayInterval) : 0);
        return result;
    }
}
