package app.persistence;

import au.com.melmeren.point.net.engine.AppInfo;
import java.util.Map;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of app_info: the app a stored notification comes from. */
public final class AppInfoEntity {
    public final long correspondingNotificationId;
    public final String customerApplicationId;
    public final String appBuildVersion;
    public final Map<String, String> customEventMetaData;
    public final String minSdkVersion;
    public final String compileSdkVersion;
    public final String targetSdkVersion;
    public final String sdkVersion;
    /** The row id, set once the row is stored or read. */
    public long appInfoId;

    public AppInfoEntity(long correspondingNotificationId, String customerApplicationId, String appBuildVersion, Map<String, String> customEventMetaData, String minSdkVersion, String compileSdkVersion, String targetSdkVersion, String sdkVersion) {
        checkNotNull(customerApplicationId, "customerApplicationId");
        checkNotNull(appBuildVersion, "appBuildVersion");
        checkNotNull(customEventMetaData, "customEventMetaData");
        checkNotNull(targetSdkVersion, "targetSdkVersion");
        checkNotNull(sdkVersion, "sdkVersion");
        this.correspondingNotificationId = correspondingNotificationId;
        this.customerApplicationId = customerApplicationId;
        this.appBuildVersion = appBuildVersion;
        this.customEventMetaData = customEventMetaData;
        this.minSdkVersion = minSdkVersion;
        this.compileSdkVersion = compileSdkVersion;
        this.targetSdkVersion = targetSdkVersion;
        this.sdkVersion = sdkVersion;
    }

    public void setRowId(long rowId) {
        this.appInfoId = rowId;
    }

    public AppInfo toAppInfo() {
        return new AppInfo(customerApplicationId, appBuildVersion, customEventMetaData, minSdkVersion, compileSdkVersion,
                targetSdkVersion, sdkVersion);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfoEntity)) {
            return false;
        }
        AppInfoEntity other = (AppInfoEntity) o;
        return this.correspondingNotificationId == other.correspondingNotificationId
                && equal(this.customerApplicationId, other.customerApplicationId)
                && equal(this.appBuildVersion, other.appBuildVersion)
                && equal(this.customEventMetaData, other.customEventMetaData)
                && equal(this.minSdkVersion, other.minSdkVersion)
                && equal(this.compileSdkVersion, other.compileSdkVersion)
                && equal(this.targetSdkVersion, other.targetSdkVersion)
                && equal(this.sdkVersion, other.sdkVersion);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(correspondingNotificationId, customerApplicationId, appBuildVersion, customEventMetaData, minSdkVersion, compileSdkVersion, targetSdkVersion, sdkVersion);
    }

    @Override
    public String toString() {
        return "AppInfoEntity(" + "correspondingNotificationId=" + correspondingNotificationId + ", " + "customerApplicationId=" + customerApplicationId + ", " + "appBuildVersion=" + appBuildVersion + ", " + "customEventMetaData=" + customEventMetaData + ", " + "minSdkVersion=" + minSdkVersion + ", " + "compileSdkVersion=" + compileSdkVersion + ", " + "targetSdkVersion=" + targetSdkVersion + ", " + "sdkVersion=" + sdkVersion + ")";
    }
}
