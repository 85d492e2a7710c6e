package support;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The text parts of the app's multipart requests (OkHttp's String.toRequestBody).
 */
public final class RequestBodies {

    private RequestBodies() {
    }

    public static RequestBody create(String text, MediaType type) {
        return RequestBody.create(text, type);
    }

    public static RequestBody fromText(String text, MediaType type) {
        return RequestBody.create(text, type);
    }
}
