package usecase;

/** What the app uses geo-triggering for; it sets how closely locations are tracked. */
public enum UseCaseType {
    DEFAULT,
    RETAIL,
    AUTOMOTIVE
}
