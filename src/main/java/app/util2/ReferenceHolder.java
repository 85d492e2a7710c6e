/*
 * Wraps an object so that two holders are equal only when they hold the very same instance, even
 * if the wrapped type overrides equals. The hash comes from System.identityHashCode, which agrees
 * with that rule. A static ThreadLocal provides one per-thread slot.
 */
package app.util2;

public final class ReferenceHolder {

    public final Object value;

    public static final ThreadLocal current;
    
    public ReferenceHolder(Object obj) {
        value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return matches(obj);
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(value);
    }


    public final boolean matches(Object obj) {
        return obj == this || (obj != null && obj.getClass().equals(ReferenceHolder.class) && value == ((ReferenceHolder)obj).value);
    }
    
    
    static 
    {
        current = new ThreadLocal();
    }
}
