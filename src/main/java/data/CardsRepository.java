package data;

/**
 * The cards view model's repository. Its calls (cardholder_cards: list, and deactivate from the
 * cancel dialog) are made inline by CardsViewModel.loadCards and ActionDialogClickListener case 1
 * through the shared API client, so it holds no state and no member of its own is called.
 */
public final class CardsRepository {
}
