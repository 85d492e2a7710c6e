/*
 * Declares a client that accepts events, transactions, envelopes, exceptions, messages, sessions
 * and user feedback, along with flush taking a millisecond timeout, an enabled check and close.
 * Most capture kinds come as overloads that add an optional y0_2 hint, an extra Object argument,
 * or both.
 */
package io.sentry;

/**
 * Client that sends captured events.
 */
public interface a0_2 {

    void flush(long timeoutMillis);

    boolean isEnabled();

    void close();

    ij.n_2 captureEvent(
            p1_2 event,
            y0_2 hint,
            Object object);

    ij.n_2 captureEvent(p1_2 event);

    ij.n_2 captureEvent(
            p1_2 event,
            Object object);

    ij.n_2 captureEvent(
            p1_2 event,
            y0_2 hint);

    ij.n_2 captureTransaction(
            ij.u_2 transaction,
            y0_2 hint,
            Object object);

    ij.n_2 captureTransaction(ij.u_2 transaction);

    ij.n_2 captureEnvelope(
            g1_2 envelope,
            Object object);

    ij.n_2 captureEnvelope(g1_2 envelope);

    ij.n_2 captureException(
            Throwable throwable,
            final Object object);

    ij.n_2 captureException(Throwable throwable);

    ij.n_2 captureException(
            Throwable throwable,
            final y0_2 hint);

    ij.n_2 captureException(
            Throwable throwable,
            final y0_2 hint,
            final Object object);

    ij.n_2 captureMessage(
            String message,
            t1_2 level);

    ij.n_2 captureMessage(
            String message,
            t1_2 level,
            final y0_2 hint);

    /**
     * Session and user-feedback capture return nothing, while every other capture method returns
     * an ij.n_2.
     */
    void captureSession(
            f2_2 session,
            Object object);

    void captureSession(f2_2 session);

    void captureUserFeedback(z2_2 userFeedback);
}
