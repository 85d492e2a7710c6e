package au.com.melmeren.lang.exception;

/** Thrown when a geometry test meets a pair of shapes it has no rule for (e.g. polygon in polygon). */
public class GeometryNotSupportedException extends RuntimeException {
    public GeometryNotSupportedException() {
        super("Geometry not supported");
    }

    public GeometryNotSupportedException(String message) {
        super(message);
    }
}
