package au.com.melmeren.application.model.indoor;

/** The platforms whose beacon format a beacon sends. */
public enum BeaconType {
    IOS,
    Android,
    Both
}
