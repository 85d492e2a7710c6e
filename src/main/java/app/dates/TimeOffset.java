/*
 * Holds a TimeOfDay and a Double offset. toTimeSpan adds the offset to the time's seconds since
 * midnight and builds a new TimeOfDay from the sum.
 */
package app.dates;

import util.time.TimeOfDay;

import bounds.DoubleBounds;

public final class TimeOffset extends DoubleBounds<TimeOfDay> {
    public TimeOffset() {
        super(new TimeOfDay(), 0.0);
    }

    @Override
    public final void a(Comparable value) {
        this.b = (Double) value;
    }

    public final void setOffset(Double offset) {
        this.b = offset;
    }

    public final TimeOfDay toTimeSpan() {
        TimeOfDay time = (TimeOfDay) this.a;
        // For 9:30:15, 32400 + 1800 + 15 = 34215 seconds. An offset of 60.0 gives 34275.0.
        double seconds = (time.hour * 3600) + ((double) (time.minute * 60) + time.second);
        return new TimeOfDay((Double) this.b + seconds);
    }

    static {
        // The instance is created and then discarded
        new TimeOffset().b = 86400.0;
    }
}
