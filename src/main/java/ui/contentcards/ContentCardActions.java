package ui.contentcards;

import android.content.Context;

import com.braze.models.cards.Card;
import com.braze.ui.actions.IAction;
import com.braze.ui.contentcards.listeners.IContentCardsActionListener;

import pd.c_2;

public abstract class ContentCardActions {
  public static boolean handleCardAction(IContentCardsActionListener home, Context context,
      Card card, IAction action) {
    c_2.m(context, "context");
    c_2.m(card, "card");
    return false;
  }

  public static void handleCardDismiss(IContentCardsActionListener needsConfirmation,
      Context context, Card card) {
    c_2.m(context, "context");
    c_2.m(card, "card");
  }
}
