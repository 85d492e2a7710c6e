package app.criteria2;

/**
 * A criterion evaluated against a single value that its {@link CriterionSource} supplies (for
 * the time criteria, the date of the last location).
 */
public abstract class AbstractValueCriterion extends ProviderCriterion {
}
