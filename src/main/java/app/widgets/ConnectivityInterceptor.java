package app.widgets;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import app.network.NoConnectivityException;

import mk.b0_2;
import mk.e0_2;
import mk.s_2;

import rk.g_2;

/**
 * Stops a request before it is sent when the device reports no connected network.
 */
public final class ConnectivityInterceptor implements s_2 {

    public final Context context;

    public ConnectivityInterceptor(AASmartfuelApplication aASmartfuelApplication) {
        this.context = aASmartfuelApplication;
    }

    @Override // mk.s_2
    public final e0_2 a(g_2 g_2Var) {
        try {
            // "connectivity" is the ConnectivityManager service name. A null active network counts
            // as offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();

            boolean z = false;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                z = true;
            }
            if (!z) {
                throw new NoConnectivityException();
            }
            sf.b_2 b_2Var = g_2Var.e;
            b_2Var.getClass();
            b0_2 b0_2Var = new b0_2(b_2Var);
            return g_2Var.b(new sf.b_2(b0_2Var));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
