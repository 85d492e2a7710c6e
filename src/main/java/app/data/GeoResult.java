package app.data;

/**
 * Base type extended by ErrorResult (a failure with its code), EmptyResult and StubSpec (the two
 * field-less outcomes, one shared instance each); declares no members itself.
 */
public abstract class GeoResult {
}
