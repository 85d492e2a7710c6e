package bounds;

/**
 * A range whose extent is a number of seconds.
 */
public abstract class DoubleBounds<T> extends ComparableBounds<T, Double> {

    public DoubleBounds(T start, Double extent) {
        super(start, extent);
    }

    /** Sets the extent. */
    public abstract void a(Comparable value);
}
