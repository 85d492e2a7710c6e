package messages;

import com.evvemex.aasmartfuel.models.Notify;

/**
 * The inbox screen as the message list sees it: a tapped row opens that message.
 */
public interface MessagesView {
    void openMessage(Notify notification);
}
