/*
 * Callback taking a Throwable; DEFAULT is the shared instance NamedThreadFactory stores.
 */
package app.executor;

import core.AppDatabase;

public interface ExceptionHandler {
    AppDatabase DEFAULT = new AppDatabase(3);

    void handle(Throwable t);
}
