package app.rewards2;

/**
 * Where the rewards screens get partner data from. PartnerRepository is the app's one source (the
 * Room partner table and the partner FAQ call); the view models hold it under this type.
 */
public interface PartnerSource {
}
