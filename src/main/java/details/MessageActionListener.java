package details;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.ui.messages.detail.MessageDetailsActivity;

/**
 * The message screen's links: 0 the call-to-action button opens the message's CTA link, any other
 * value the terms text opens its T&C link. A message without that link opens nothing.
 */
public final class MessageActionListener implements View.OnClickListener {
    public final int action;
    public final MessageDetailsActivity activity;

    public MessageActionListener(MessageDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Notify notification = this.activity.getNotification();
        String link = this.action == 0 ? notification.getCTALink() : notification.getTCLink();
        if (link == null || link.isEmpty()) {
            return;
        }
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
