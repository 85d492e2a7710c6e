/*
 * OkHttp interceptor that throws NoConnectivityException instead of sending a request when the
 * device reports no connected active network. Otherwise it passes a rebuilt copy of the request
 * down the chain.
 */
package app.widgets;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import app.network.NoConnectivityException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


public final class ConnectivityInterceptor implements Interceptor {

    public final Context context;

    public ConnectivityInterceptor(AASmartfuelApplication aASmartfuelApplication) {
        this.context = aASmartfuelApplication;
    }

    @Override
    public final Response intercept(Interceptor.Chain g_2Var) {
        try {
            // The literal is the name of the connectivity system service.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();

            boolean z = false;
            // A null active network and a network that is not connected both count as offline.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                z = true;
            }
            if (!z) {
                throw new NoConnectivityException();
            }
            Request b_2Var = g_2Var.request();
            b_2Var.getClass();
            // newBuilder followed by build copies the request unchanged before proceeding.
            Request.Builder b0_2Var = b_2Var.newBuilder();
            return g_2Var.proceed(b0_2Var.build());
        } catch (Throwable throwable) {
            // Any failure, including an IOException from the rest of the chain, propagates as it
            // is instead of being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
