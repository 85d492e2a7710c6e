/*
 * Holds a calendar date as a day, a one-based month and a year, built either from a Date through
 * the default Calendar or from three explicit numbers. Ordering compares the year, then the month,
 * then the day. equals, hashCode and compareTo all use the same three fields, so instances sort
 * and act as map keys consistently as long as their public fields are not changed.
 */
package util.time;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDate implements Comparable {
  public int day;

  public int month;

  public int year;

  public CalendarDate() {
    this(new Date());
  }

  public CalendarDate(Date date) {
    super();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    this.day = calendar.get(Calendar.DAY_OF_MONTH);
    // Calendar months start at 0, so the first month becomes 1 here; the three-number constructor
    // stores its values as given, without range checks.
    this.month = calendar.get(Calendar.MONTH) + 1;
    this.year = calendar.get(Calendar.YEAR);
  }

  public CalendarDate(int day, int month, int year) {
    super();
    this.day = day;
    this.month = month;
    this.year = year;
  }

  public final int compareDates(CalendarDate other) {
    boolean same = this.equals(other);
    boolean match = true;
    if (same) {
      return 0;
    } else {
      boolean before;
      // For day 5 of month 3 against day 1 of month 4 in the same year, the years are equal and 3
      // < 4, so the result is -1; with both in month 4, day 5 is not less than 1, so before stays
      // false and the result is 1.
      if (this.year >= other.year) {
        check: {
          if (this.year == other.year) {
            if (this.month < other.month) {
              before = true;
              break check;
            }

            if (this.month == other.month && this.day < other.day) {
              before = match;
              break check;
            }
          }

          before = false;
        }
      } else {
        before = true;
      }

      byte order;
      if (before) {
        order = -1;
      } else {
        order = 1;
      }

      return order;
    }
  }

  @Override
  public final int compareTo(Object other) {
    // Throws ClassCastException when given anything other than a CalendarDate.
    return this.compareDates((CalendarDate) other);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      if (CalendarDate.class == other.getClass()
          && this.day == ((CalendarDate) other).day
          && this.month == ((CalendarDate) other).month) {
        return this.year == ((CalendarDate) other).year;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return ((this.day * 31) + this.month) * 31 + this.year;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.day) + '/' + Integer.toString(this.month) + '/' + Integer.toString(
        this.year);
  }
}
