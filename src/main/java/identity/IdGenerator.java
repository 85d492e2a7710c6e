package identity;

/** Makes the ids that identify criteria. */
public interface IdGenerator {
    String generateId();
}
