package messages;

import androidx.lifecycle.ViewModel;

/**
 * The inbox screen's view model. The message rows come from Room's live query (Notify ordered by
 * IsReadFlag), which MessagesActivity observes directly, so it keeps no state of its own.
 */
public final class MessagesViewModel extends ViewModel {
}
