/*
 * Stand-in for the landmarks SDK's config load state (not served): where the facade's remote
 * config stands.
 */
package state;

public enum LoadState {
    NA,
    LOADING,
    LOADED,
    FAILED
}
