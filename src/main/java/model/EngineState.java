package model;

import java.util.UUID;

/**
 * Base of the engine's id holders: each instance carries a new random id, which the engine stores
 * once as the installation id (EngineManager.getInstallationId).
 */
public abstract class EngineState {
    private final String id = UUID.randomUUID().toString();

    public String getID() {
        return id;
    }
}
