package au.com.melmeren.application.model;

/** How close a beacon is, from its signal; the order runs from unknown to nearest to farthest. */
public enum Proximity {
    Unknown,
    Immediate,
    Near,
    Far
}
