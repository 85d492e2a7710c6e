package app.criteria2;

/**
 * The equals() of the returned data decides whether a ProviderCriterion re-evaluates.
 */
public interface CriterionSource {

    /**
     * Retrieves the data to be evaluated by the criterion
     */
    public Object getCriterion();
}
