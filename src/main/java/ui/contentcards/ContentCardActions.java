/*
 * Supplies static handlers for content card clicks and dismissals that only check that their
 * context and card arguments are non-null. The click handler always returns false, and the dismiss
 * handler does nothing after its checks.
 */
package ui.contentcards;

import android.content.Context;

import com.braze.models.cards.Card;
import com.braze.ui.actions.IAction;
import com.braze.ui.contentcards.listeners.IContentCardsActionListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContentCardActions {
  public static boolean handleCardAction(IContentCardsActionListener home, Context context,
      Card card, IAction action) {
    // Throws if context or card is null; the listener and action arguments are never checked.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(card, "card");
    return false;
  }

  public static void handleCardDismiss(IContentCardsActionListener needsConfirmation,
      Context context, Card card) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(card, "card");
  }
}
