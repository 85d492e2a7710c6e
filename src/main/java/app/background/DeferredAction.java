package app.background;

/**
 * A zero-argument action that runs once a location request has been carried out (the removal of
 * updates in LocationUpdateRequester). The engine passes none today; callers give a lambda.
 */
@FunctionalInterface
public interface DeferredAction {
    Object invoke();
}
