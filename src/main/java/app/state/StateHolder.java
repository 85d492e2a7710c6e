/*
 * Holds a single ChunkState reference, fixed at construction.
 */
package app.state;

public final class StateHolder {

    public final ChunkState state;

    public StateHolder(ChunkState state) {
        this.state = state;
    }
}
