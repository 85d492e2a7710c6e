/*
 * GeoResult subtype that carries a non-null error code string and compares, hashes and prints by
 * that code alone.
 */
package app.data;

public final class ErrorResult extends GeoResult {
    public final String code;

    public ErrorResult(String code) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two distinct ErrorResult objects are equal when their codes match, e.g. new
        // ErrorResult("E1") equals another new ErrorResult("E1").
        if (this != obj) {
            return (obj instanceof ErrorResult) && kotlin.jvm.internal.Intrinsics.areEqual(this.code, ((ErrorResult) obj).code);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String code = this.code;
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Error(code=" + this.code + ")";
    }
}
