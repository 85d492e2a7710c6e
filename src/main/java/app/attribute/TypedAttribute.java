package app.attribute;

import java.util.Objects;

/**
 * One custom-data attribute sent with the device info: key, value and the value's type name
 * ("string", "int"). Two attributes with the same key are equal, so a set holds one value a key.
 */
public final class TypedAttribute {
    public final String key;
    public final String value;
    public final String type;

    public TypedAttribute(String key, String value, String type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypedAttribute && Objects.equals(this.key, ((TypedAttribute) other).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.key);
    }
}
