/*
 * Builds a client object chosen by the integer type fixed at construction. d receives the context,
 * looper, settings, options and callback listeners and switches on that type. Types 0, 3, 4, 5 and
 * 7 pass the caller's settings straight through. Type 1 casts the options to p_2, and type 2
 * builds its own settings. Types not matched by either switch throw UnsupportedOperationException.
 */
package app.gms.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.clearcut.z2_2;

import java.util.ArrayList;
import java.util.HashSet;

import ld.l_2;

import ui.shapes.Helpers;

import wc.g_2;
import wc.j_2;
import wc.p_2;

public final class ClientFactory extends dd.f_2 {
    public final int type;

    public ClientFactory(int i) {
        this.type = i;
    }

    @Override
    public final j_2 d(Context context, Looper looper, g_2 settings, uc.b_2 apiOptions, uc.f_2 callbacks, uc.g_2 failedListener) {
        int i = this.type;
        switch (i) {
            case 0:
                return new z2_2(context, looper, settings, callbacks, failedListener);
            case 2:
                // Case 2 ignores the settings argument and builds a new g_2 from an empty set, an
                // empty map, and the context's package and class names.
                HashSet hashSet = new HashSet();
                new HashSet();
                s.b_2 clientMap = new s.b_2();
                s.j_2 options = new s.b_2();
                Object apiAvailability = GoogleApiAvailability.c;
                ClientFactory defaultFactory = sd.b_2.a;
                ArrayList apis = new ArrayList();
                ArrayList connectionFailedListeners = new ArrayList();
                Looper mainLooper = context.getMainLooper();
                String packageName = context.getPackageName();
                String simpleName = context.getClass().getName();
                sd.a_2 signInOptions = sd.a_2.b;
                // options is newly created and empty, so this check finds no entry and the default
                // sd.a_2.b stays in place.
                if (options.containsKey(sd.b_2.b)) {
                    signInOptions = (sd.a_2) options.getOrDefault(sd.b_2.b, null);
                }
                g_2 clientSettings = new g_2(null, hashSet, clientMap, packageName, simpleName, signInOptions);
                return new l_2(context, looper, callbacks, failedListener, "activity_recognition", clientSettings);
            case 3:
                // Case 3 passes the caller's settings unchanged and uses the tag locationServices,
                // where case 2 uses activity_recognition.
                return new l_2(context, looper, callbacks, failedListener, "locationServices", settings);
            case 4:
                return new md.b_2(context, looper, settings, callbacks, failedListener);
            case 5:
                // Case 5 copies the account from settings and, only when present, the session id.
                // It then fixes the other sign-in flags: no offline access, no ID token, no server
                // client id or hosted domain, and prompt mode for auth codes switched on.
                Integer num = settings.g;
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", settings.a);
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new td.a_2(context, looper, settings, bundle, callbacks, failedListener);
            case 6:
                Helpers.assertNullCompletion(apiOptions);
                throw null;
            case 7:
                return new xf.b_2(context, looper, settings, callbacks, failedListener);
            default:
                // Type 1 is handled only in this nested switch; any other value reaching it, such
                // as 8 or -1, ends in UnsupportedOperationException.
                switch (i) {
                    case 1:
                        // The options are cast to p_2, so type 1 needs options of that type or a
                        // ClassCastException follows.
                        return new yc.c_2(context, looper, settings, (p_2) apiOptions, callbacks, failedListener);
                    default:
                        throw new UnsupportedOperationException("buildClient must be implemented");
                }
        }
    }
}
