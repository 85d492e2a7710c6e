/*
 * Stand-in for the landmarks SDK's session manager (not served): one session id per init.
 */
package session;

import java.util.UUID;

public final class SessionManager {
    private static volatile SessionManager instance;
    private static volatile String sessionId;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /** Starts a new session. */
    public static void reset() {
        sessionId = UUID.randomUUID().toString();
    }

    public static String getSessionId() {
        return sessionId;
    }
}
