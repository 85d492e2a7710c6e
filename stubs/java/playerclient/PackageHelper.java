package playerclient;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the YouTube Android Player API's lookup of the player service package. The stand-in
 * service (PlaceholderPlayerService) is declared by this app, so the service package is the app's
 * own; its version is the app's integer resource youtube_api_version_code.
 */
public final class PackageHelper {

    /** Content URI of the service's package, for callers that open it. */
    public static final Uri SERVICE_URI = Uri.parse("content://playerclient.placeholder");

    private PackageHelper() {
    }

    public static String getServicePackage(Context context) {
        return context.getPackageName();
    }
}
