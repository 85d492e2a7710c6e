package app.network;

import java.io.IOException;

/**
 * Thrown by ConnectivityInterceptor when the device has no connected network; Retrofit hands it to
 * the request's error callback.
 */
public final class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super("No internet connection");
    }
}
