/*
 * Holds a value that take returns once; later calls return null.
 */
package app.widgets;

public final class OneShotValue<T> {
    public final T value;
    public boolean consumed;

    public OneShotValue(T t) {
        this.value = t;
    }

    public final T take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
