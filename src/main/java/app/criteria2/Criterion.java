package app.criteria2;

import android.content.Context;

import identity.IdGenerator;

import java.io.Serializable;
import java.util.UUID;

import uuid.UuidGenerator;

/**
 * Base class for a criterion which can be evaluated and which is identified by an id,
 * a name and a description.
 */

public abstract class Criterion implements Serializable {

    /**
     * Written only by evaluate(). It stays false until the first call.
     */
    private boolean lastEvaluation;
    private static IdGenerator idGenerator;
    private String id;
    private String name;
    private String description;

    static {
        // Reuses the shared generator instance if one exists. Otherwise it creates one and
        // publishes it for later users.
        UuidGenerator generator = UuidGenerator.instance;
        if (generator == null) {
            generator = new UuidGenerator();
            UuidGenerator.instance = generator;
        }
        idGenerator = generator;
    }

    /**
     * Executes the criterion logic and returns the result
     */
    public final boolean evaluate(Context context) {
        // Callers should use evaluate(). Calling evaluateInternal directly leaves
        // getLastEvaluation unchanged.
        lastEvaluation = evaluateInternal(context);
        return lastEvaluation;
    }

    public final boolean getLastEvaluation() {
        return lastEvaluation;
    }

    /**
     * Execute the criterion logic and returns the result.
     * This method should be implemented by the developer; {@link #evaluate(Context)} stores the result.
     *
     * @return the calculation of the result
     */
    public abstract boolean evaluateInternal(Context context);

    /**
     * @return a general information about the the concrete criterion
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A random id is generated the first time this method is called without an id set.
     *
     * @return an id which is uniquely assigned to the criterion
     */
    public String getId() {
        // The id is generated once and then kept. After setId(null), the next call generates a new
        // random id.
        if (id == null) {
            idGenerator.getClass();
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns a user friendly name of the criterion
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name for the criterion
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {

        // The id is not compared. Criteria with equal name, description and last result count as
        // equal.
        if (this == o) return true;

        if (!(o instanceof Criterion)) return false;

        Criterion criterion = (Criterion) o;

        if (lastEvaluation != criterion.lastEvaluation) return false;
        if (description != null ? !description.equals(criterion.description) : criterion.description != null)
            return false;
        if (name != null ? !name.equals(criterion.name) : criterion.name != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The same fields as equals, so equal criteria share a hash code whatever their ids.
        int result = lastEvaluation ? 1 : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }
}
