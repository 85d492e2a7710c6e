package uuid;

import identity.IdGenerator;

import java.util.UUID;

/** Random UUID ids; one shared instance. */
public final class UuidGenerator implements IdGenerator {
    public static UuidGenerator instance;

    @Override
    public String generateId() {
        return UUID.randomUUID().toString();
    }
}
