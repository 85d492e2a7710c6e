/*
 * Holds a volatile released flag, and checkNotReleased throws IllegalStateException once that flag
 * is set.
 */
package app.resource;

public final class ReleasableResource {

    public volatile boolean isReleased;

    public void checkNotReleased() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

}
