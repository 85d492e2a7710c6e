package app.criteria2;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * A criterion which is capable of using some data provided from a {@link CriterionSource}
 * Inheritor classes need to determine which will be the key for the CriterionSource as well as how to
 * use the data provided
 */
public abstract class ProviderCriterion extends Criterion {

    private Object lastEvaluatedCriterion;
    private CriterionSource criterionProvider;
    private String cachedCriterionProviderKey;
    private Set<String> cachedCriterionProviderKeys;

    public ProviderCriterion() {

        cachedCriterionProviderKeys = new HashSet<>();

        // This runs before the subclass's own field initializers, so an override must return a key
        // that does not depend on instance fields.
        this.cachedCriterionProviderKey = getCriterionProviderKey();

        cachedCriterionProviderKeys.add(cachedCriterionProviderKey);
    }

    /**
     * This method will be responsible for adding a criterion data provider for the key defined
     * in {@link ProviderCriterion#getCriterionProviderKey()}
     * Throws an exception if an attempt to set a provider using an unknown key is made. Only keys specified
     * in {@link ProviderCriterion#getCriterionProviderKey()} are going to be accepted.
     */
    public void setCriterionProvider(String criterionProviderKey, CriterionSource criterionProvider) {
        // Only the one key from the constructor is accepted. A null key throws
        // NullPointerException here.
        if (criterionProviderKey.equals(cachedCriterionProviderKey)) {
            this.criterionProvider = criterionProvider;
        } else {
            throw new RuntimeException("Attempted to set a criterionProvider for unknown criterionProvider key '" + criterionProviderKey + "', " +
                    "only the key '" + cachedCriterionProviderKey + "' is expected by " + this.getClass().getSimpleName());
        }
    }

    /**
     * This method is responsible for automatically evaluating criterion based on the data provided
     * from a {@link CriterionSource}. If the data did not change since the last evaluation, the last
     * result is returned.
     */
    @Override
    public final boolean evaluateInternal(Context context) {
        // setCriterionProvider must be called first. The source must not return null, because
        // equals is called on the result.
        Object currentSpatialObject = this.criterionProvider.getCriterion();
        boolean lastEvaluation;
        // Data that is equal to the last data reuses the result stored by Criterion.evaluate, so
        // the subclass logic is skipped.
        if (currentSpatialObject.equals(lastEvaluatedCriterion)) {
            lastEvaluation = getLastEvaluation();
        } else {
            // The new data is cached before evaluation, so a throwing evaluation still marks this
            // data as seen.
            lastEvaluatedCriterion = currentSpatialObject;
            lastEvaluation = evaluateInternal(context, currentSpatialObject);
        }
        return lastEvaluation;
    }

    /**
     * This method needs to return the key which is needed in order to recognize a CriterionSource
     * for which the inheritor class is responsible
     */
    public abstract String getCriterionProviderKey();

    /**
     * This method is responsible for using the data provided by the CriterionSource
     * and runs the logic to evaluate the criterion.
     */
    public abstract boolean evaluateInternal(Context context, Object data);
}
