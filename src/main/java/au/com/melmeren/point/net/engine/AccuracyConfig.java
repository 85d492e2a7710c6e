package au.com.melmeren.point.net.engine;

public final class AccuracyConfig {

    /**
     * Shared mutable mode; isMode throws NullPointerException if this is set to null.
     */
    public static AccuracyLevel currentMode = AccuracyLevel.LOW;

    public static boolean isMode(AccuracyLevel mode){
        return currentMode.equals(mode);
    }

}
