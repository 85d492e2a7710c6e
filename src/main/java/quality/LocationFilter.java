package quality;

/**
 * The optional location filter's state: the last accurate fix (reliable or bounce), against which
 * the next fix's step (interval, distance, speed, acceleration, bearing change) is measured.
 */
public final class LocationFilter {
    public PendingRules previous;
}
