package app.util;

import com.evvemex.aasmartfuel.models.User;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small string-building helpers, and the multipart parts that carry the signed-in user's
 * credentials to the backend (each part holds one field of the stored User).
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** A builder holding the three texts, for callers that append more. */
    public static StringBuilder concat(String a, String b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the formatted text to builder and returns the whole text. */
    public static String appendFormatted(String format, Object[] args, StringBuilder builder) {
        builder.append(String.format(format, args));
        return builder.toString();
    }

    public static String appendFormat(String format, Object[] args, StringBuilder builder) {
        return appendFormatted(format, args, builder);
    }

    public static String format(String format, Object[] args, StringBuilder builder) {
        return appendFormatted(format, args, builder);
    }

    /** The card_number / cardNumber part. */
    public static RequestBody cardNumberPart(User user, MediaType type) {
        return part(user.getCardNumber(), type);
    }

    /** The device_id / deviceId part. */
    public static RequestBody deviceIdPart(User user, MediaType type) {
        return part(user.getDeviceId(), type);
    }

    /** The security_hash / securityHash part. */
    public static RequestBody securityHashPart(User user, MediaType type) {
        return part(user.getSecurityHash(), type);
    }

    /** The cardholder_id / cardholderId part. */
    public static RequestBody cardholderIdPart(User user, MediaType type) {
        return part(user.getCardholderId(), type);
    }

    /** A part of a value the user may not have chosen yet: null leaves the part out of the request. */
    public static RequestBody optionalPart(String value, MediaType type) {
        return value == null ? null : part(value, type);
    }

    private static RequestBody part(String value, MediaType type) {
        return RequestBody.create(Objects.requireNonNull(value), type);
    }
}
