/*
 * Zero-argument factory that returns a new ChunkState built from the two stored ints on every
 * invoke.
 */
package app.state;

import fn.Function0;

import lambda.Lambda;

public final class StateFactory extends Lambda implements Function0 {

    public final int width;
    public final int height;

    public StateFactory(int width, int height) {
        super(0);
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        return new ChunkState(this.width, this.height);
    }
}
