package n5;

import okhttp3.OkHttpClient;

/** The one OkHttp client that the location SDK's workers share for their uploads. */
public final class HttpClientProvider {
    public static final OkHttpClient client = new OkHttpClient();

    private HttpClientProvider() {
    }
}
