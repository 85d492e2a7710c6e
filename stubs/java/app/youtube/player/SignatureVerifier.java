package app.youtube.player;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.util.Arrays;

/**
 * Stand-in for the YouTube Android Player API's check of the player service's signing
 * certificates. The stand-in service lives in this app (see playerclient.PackageHelper), so no
 * certificate is pinned: an empty SIGNATURES list accepts the package, a non-empty one requires one
 * of its certificates.
 */
public final class SignatureVerifier {

    public static final byte[][] SIGNATURES = new byte[0][];

    private SignatureVerifier() {
    }

    public static boolean isValid(PackageInfo info) {
        if (info == null) {
            return false;
        }
        if (SIGNATURES.length == 0) {
            return true;
        }
        if (info.signatures == null) {
            return false;
        }
        for (Signature signature : info.signatures) {
            for (byte[] pinned : SIGNATURES) {
                if (Arrays.equals(pinned, signature.toByteArray())) {
                    return true;
                }
            }
        }
        return false;
    }
}
