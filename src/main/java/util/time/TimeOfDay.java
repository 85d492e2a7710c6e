/*
 * Splits a count of seconds since midnight into an hour, a minute and a second. Equality and
 * hashing use those three fields, while ordering always throws NotImplementedError.
 */
package util.time;

public final class TimeOfDay implements Comparable {
  public int hour;

  public int minute;

  public int second;

  public TimeOfDay() {
    this(0);
  }

  public TimeOfDay(double secondOfDay) {
    super();
    // Hours wrap at 24 and fractions are dropped: 90061 seconds gives hour 25 % 24 = 1, minute
    // (90061 % 3600) / 60 = 1 and second 1.
    int hours = (int) Math.floor(secondOfDay / (double) 3600) % 24;
    int minutes = ((int) secondOfDay % 3600) / 60;
    this.hour = hours;
    this.minute = minutes;
    this.second = (int) secondOfDay % 60;
  }

  @Override
  public final int compareTo(Object other) {
    TimeOfDay time = (TimeOfDay) other;
    // Ordering is not implemented.
    throw new kotlin.NotImplementedError();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    else if (!(other instanceof TimeOfDay)) return false;
    else {
      if (this.hour != ((TimeOfDay) other).hour) return false;
      else if (this.minute != ((TimeOfDay) other).minute) return false;
      else return this.second == ((TimeOfDay) other).second;
    }
  }

  @Override
  public final int hashCode() {
    return ((this.hour * 31) + this.minute) * 31 + this.second;
  }
}
