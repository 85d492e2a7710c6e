package app.storage;

/// An enumeration of storage locations
public enum StorageLocation {
    /**
     * Declaration order fixes the ordinals: INTERNAL 0, EXTERNAL 1
     */
    INTERNAL,
    EXTERNAL;

    StorageLocation() {
    }
}
