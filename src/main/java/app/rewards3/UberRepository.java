package app.rewards3;

/**
 * The reward-partner account calls of the partner screens (rewards list, partner link, automatic
 * and one-off conversion). UberRepositoryImpl is the app's one implementation; the view models
 * hold it under this type.
 */
public interface UberRepository {
}
