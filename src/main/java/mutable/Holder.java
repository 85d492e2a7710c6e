package mutable;

/**
 * A mutable cell that lets a visitor hand a value, or a stop flag, back to the code that walks a
 * shape's vertices or segments.
 */
public final class Holder {
    public Object value;

    public Holder() {
    }

    public Holder(Object value) {
        this.value = value;
    }
}
