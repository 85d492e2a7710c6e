package session;

/**
 * The backend repository that the register, account and connect view models hold (as
 * {@code repository} / {@code sessionState}). Its calls are made by the callers themselves through
 * {@code app.api.ServiceHolder.apiClient}; the view models keep one instance for their lifetime.
 */
public final class SessionState {
}
