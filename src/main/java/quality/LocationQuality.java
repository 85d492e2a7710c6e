package quality;

/** How the location filter rated a fix. */
public enum LocationQuality {
    /** Accuracy worse than 30 m: not rated against the previous fix. */
    LowAccuracy,
    /** An accurate fix whose step from the previous one is plausible. */
    HighAccuracyReliable,
    /** An accurate fix whose step is implausible (a jump): dropped. */
    HighAccuracyBounce
}
