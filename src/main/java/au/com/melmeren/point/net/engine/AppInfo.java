package au.com.melmeren.point.net.engine;

import java.util.Map;
import java.util.Objects;

/** The app that events come from: its id and version, its SDK levels and its custom metadata. */
public final class AppInfo {
    public final String customerApplicationId;
    public final String appBuildVersion;
    public final Map<String, String> customEventMetaData;
    public final String minSdkVersion;
    public final String compileSdkVersion;
    public final String targetSdkVersion;
    public final String sdkVersion;

    public AppInfo(String customerApplicationId, String appBuildVersion, Map<String, String> customEventMetaData,
            String minSdkVersion, String compileSdkVersion, String targetSdkVersion, String sdkVersion) {
        this.customerApplicationId = customerApplicationId;
        this.appBuildVersion = appBuildVersion;
        this.customEventMetaData = customEventMetaData;
        this.minSdkVersion = minSdkVersion;
        this.compileSdkVersion = compileSdkVersion;
        this.targetSdkVersion = targetSdkVersion;
        this.sdkVersion = sdkVersion;
    }

    public String getCustomerApplicationId() {
        return customerApplicationId;
    }

    public String getAppBuildVersion() {
        return appBuildVersion;
    }

    public Map<String, String> getCustomEventMetaData() {
        return customEventMetaData;
    }

    public String getMinSdkVersion() {
        return minSdkVersion;
    }

    public String getCompileSdkVersion() {
        return compileSdkVersion;
    }

    public String getTargetSdkVersion() {
        return targetSdkVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppInfo)) return false;
        AppInfo other = (AppInfo) o;
        return Objects.equals(customerApplicationId, other.customerApplicationId)
                && Objects.equals(appBuildVersion, other.appBuildVersion)
                && Objects.equals(customEventMetaData, other.customEventMetaData)
                && Objects.equals(minSdkVersion, other.minSdkVersion)
                && Objects.equals(compileSdkVersion, other.compileSdkVersion)
                && Objects.equals(targetSdkVersion, other.targetSdkVersion)
                && Objects.equals(sdkVersion, other.sdkVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(customerApplicationId, appBuildVersion, customEventMetaData, minSdkVersion,
                compileSdkVersion, targetSdkVersion, sdkVersion);
    }

    @Override
    public String toString() {
        return "AppInfo(customerApplicationId=" + customerApplicationId + ", appBuildVersion=" + appBuildVersion
                + ", sdkVersion=" + sdkVersion + ")";
    }
}
