package au.com.melmeren.point.net.engine;

public final class AccuracyConfig {

    /**
     * Shared mutable mode; isMode throws NullPointerException if this is set to null.
     */
    public static AccuracyLevel currentLevel = AccuracyLevel.LOW;

    public static boolean isMode(AccuracyLevel mode){
        return currentLevel.equals(mode);
    }

    /** Whether location updates run at this accuracy level now. */
    public static boolean isActive(AccuracyLevel level) {
        return currentLevel.equals(level);
    }

}
