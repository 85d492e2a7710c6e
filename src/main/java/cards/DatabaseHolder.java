package cards;

/**
 * The screen that a card row reports to: CardsAdapter keeps it and the row's cancel action
 * (SharedClickListener case 5) casts it back to the AddReplaceCardsActivity that holds the cards view model.
 */
public interface DatabaseHolder {
}
