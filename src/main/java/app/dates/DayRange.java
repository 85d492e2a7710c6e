/*
 * Models a run of calendar days as a start CalendarDate (a) and a day count (b), starting from a
 * new CalendarDate with a count of 1. getEndDate derives the inclusive last day from the two.
 * containsDate, equals and hashCode all compare or hash that end date rather than the raw count,
 * and toString prints both the count and the end.
 */
package app.dates;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;

import util.time.CalendarDate;

import bounds.ComparableBounds;

public final class DayRange extends ComparableBounds<CalendarDate, Integer> {
    public DayRange() {
        super(new CalendarDate(), 1);
    }

    public final boolean containsDate(Date paramDate) {
        CalendarDate date = new CalendarDate(paramDate);
        boolean result = false;
        // The > -1 and < 1 tests both accept equality, so the start and end days are both inside
        // the range.
        boolean afterStart = date.compareDates((CalendarDate) this.a) > -1;
        if (afterStart && date.compareDates(this.getEndDate()) < 1) {
            result = true;
        }
        return result;
    }

    public final CalendarDate getEndDate() {
        int days = ((Integer) this.b);
        CalendarDate start = (CalendarDate) this.a;
        // Dereferences start, so a null start fails here with a NullPointerException.
        start.getClass();
        // In UTC no day is skipped or doubled by daylight-saving changes while days are added.
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Calendar months count from 0 while CalendarDate's run from 1, hence -1 here and +1 when
        // reading back.
        calendar.set(start.year, start.month - 1, start.day);
        // Field 5 is DAY_OF_MONTH. Adding days - 1 keeps the end inclusive: the 30th of a 31-day
        // month with 3 days ends on the 1st of the next month. A count of 0 ends the day before
        // the start, so no date is contained.
        calendar.add(5, (days - 1));
        // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR, passed as day, month, year.
        return new CalendarDate(calendar.get(5), calendar.get(2) + 1, calendar.get(1));
    }

    @Override
    public final boolean equals(Object object) {
        boolean comparison = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof DayRange)) {
            return false;
        } else {
            DayRange other = (DayRange) object;
            // Counts are compared through the derived end dates, so the second test passes only
            // when both ranges end on the same day.
            if (this.a != null ? other.a == null || ((CalendarDate) this.a).compareDates(((CalendarDate) other.a)) != 0 : other.a != null) {
                return false;
            } else if (this.b != null ? other.b == null || this.getEndDate().compareDates(other.getEndDate()) != 0 : other.b != null) {
                return false;
            } else {
                return comparison;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the end date, not the count, to match equals. The end is computed only when both
        // fields are set, since getEndDate needs a start.
        return Objects.hash(this.a, this.a != null && this.b != null ? getEndDate() : null);
    }

    /**
     * Output has the form (day\month\year)--[count]->(day\month\year). Each "\\" literal writes a
     * single backslash.
     */
    @Override
    public final String toString() {
        CalendarDate start = (CalendarDate) this.a;
        CalendarDate end = this.getEndDate();

        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(start.day);
        sb.append("\\");
        sb.append(start.month);
        sb.append("\\");
        sb.append(start.year);
        sb.append(")");
        sb.append("--[");
        sb.append(this.b);
        sb.append("]->");
        sb.append("(");
        sb.append(end.day);
        sb.append("\\");
        sb.append(end.month);
        sb.append("\\");
        sb.append(end.year);
        sb.append(")");

        return sb.toString();
    }
}
