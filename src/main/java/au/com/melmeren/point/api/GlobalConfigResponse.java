/*
 * Immutable holder for three string fields from a configuration response, with value equality and
 * a readable toString. The Moshi annotation pairs it with the generated adapter that builds it
 * from JSON.
 */
package au.com.melmeren.point.api;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

@JsonClass(generateAdapter = true)
public final class GlobalConfigResponse {
    public final String pointApiUrl;
    public final String notificationUrl;
    public final String sdkConfigUrl;

    public GlobalConfigResponse(String pointApiUrl, String notificationUrl, String sdkConfigUrl) {
        this.pointApiUrl = pointApiUrl;
        this.notificationUrl = notificationUrl;
        this.sdkConfigUrl = sdkConfigUrl;
    }

    @Override
    public final String toString() {
        // The builder holds everything up to "sdkConfigUrl="; the last value and the closing
        // parenthesis are passed to HashUtils.appendAndBuild to finish the string.
        return HashUtils.appendAndBuild(new StringBuilder("GlobalConfigResponse(pointApiUrl=").append(pointApiUrl)
                .append(", notificationUrl=").append(notificationUrl).append(", sdkConfigUrl="), sdkConfigUrl, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GlobalConfigResponse)) {
            return false;
        }
        GlobalConfigResponse other = (GlobalConfigResponse) o;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal.
        return Intrinsics.areEqual(pointApiUrl, other.pointApiUrl)
                && Intrinsics.areEqual(notificationUrl, other.notificationUrl)
                && Intrinsics.areEqual(sdkConfigUrl, other.sdkConfigUrl);
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, which matches equals treating two nulls as equal.
        int result = pointApiUrl != null ? pointApiUrl.hashCode() : 0;
        result = 31 * result + (notificationUrl != null ? notificationUrl.hashCode() : 0);
        result = 31 * result + (sdkConfigUrl != null ? sdkConfigUrl.hashCode() : 0);
        return result;
    }
}
