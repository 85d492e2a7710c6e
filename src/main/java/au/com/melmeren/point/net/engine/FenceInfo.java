/*
 * Describes a geofence by id, name, application id, geometry and description, and carries it
 * between Android components as a Parcelable. writeToParcel writes the fields in the order id,
 * name, applicationId, geometry, description. The creator must read them back in that same order.
 * Equality and hash code cover all five fields and accept nulls.
 */
package au.com.melmeren.point.net.engine;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.model.geo.Geometry;

/**
 * Geo fence information
 */
public final class FenceInfo implements Parcelable {

    public final Geometry geometry;
    public final String id;
    public final String name;
    public final String description;
    public final String applicationId;

    public FenceInfo(String id, String name, String applicationId, Geometry geometry, String description) {
        this.id = id;
        this.name = name;
        this.applicationId = applicationId;
        this.geometry = geometry;
        this.description = description;
    }

    @Override
    public String toString() {
        return "FenceInfo{" +
                "geometry=" + geometry +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", applicationId='" + applicationId + '\'' +
                '}';
    }

    /**
     * The shared InfoCreator, selected by this argument, rebuilds instances from parcels written
     * by writeToParcel.
     */
    public static final Creator<FenceInfo> CREATOR = new InfoCreator(6);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FenceInfo)) return false;
        FenceInfo fenceInfo = (FenceInfo) other;
        // areEqual treats two nulls as equal and otherwise calls equals, so fields that may be
        // null can be compared.
        return kotlin.jvm.internal.Intrinsics.areEqual(id, fenceInfo.id) && kotlin.jvm.internal.Intrinsics.areEqual(name, fenceInfo.name) && kotlin.jvm.internal.Intrinsics.areEqual(applicationId, fenceInfo.applicationId) && kotlin.jvm.internal.Intrinsics.areEqual(geometry, fenceInfo.geometry) && kotlin.jvm.internal.Intrinsics.areEqual(description, fenceInfo.description);
    }

    @Override
    public int hashCode() {
        // A null field adds 0. Each later field multiplies the running total by 31 before adding
        // its own hash, in the same field order as equals.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (applicationId != null ? applicationId.hashCode() : 0);
        result = 31 * result + (geometry != null ? geometry.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(applicationId);
        // Unlike the strings, the geometry is written as a nested Parcelable and receives the
        // caller's flags.
        parcel.writeParcelable(geometry, i);
        parcel.writeString(description);
    }
}
