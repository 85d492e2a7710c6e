package repository;

/**
 * The card-scan view model's repository. Its calls (card check, PIN check, add cardholder, group
 * invite) are made inline by ScanCardViewModel through the shared API client, so it holds no
 * state and no member of its own is called.
 */
public final class RequestHelper {
}
