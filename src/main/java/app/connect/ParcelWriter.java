package app.connect;

import app.rewards3.UberRepositoryImpl;

import io.reactivex.Single;

/**
 * Links a partner account through the rewards repository, with the optional account fields left
 * out as the callers ask: bit 32 of {@code defaults} sends an empty client reference, bit 64 an empty
 * client email, bit 128 an empty surname.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    public static Single linkAccount(Object repository, String deviceId, String securityHash, String cardholderId,
            String cardNumber, String outletName, String clientReference, String clientEmail, String surname, int defaults) {
        if ((defaults & 32) != 0) {
            clientReference = "";
        }
        if ((defaults & 64) != 0) {
            clientEmail = "";
        }
        if ((defaults & 128) != 0) {
            surname = "";
        }
        // Any repository that is not an UberRepositoryImpl fails here with ClassCastException.
        return ((UberRepositoryImpl) repository).linkAccount(deviceId, securityHash, cardholderId, cardNumber,
                outletName, clientReference, clientEmail, surname);
    }
}
