package app.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Notify;

import java.util.ArrayList;

import messages.MessagesView;

/**
 * The inbox rows (list_item_message): subject, date and a read/unread mark. IsReadFlag "true"
 * marks an unread message (opening it stores "false"). A tap opens the message.
 */
public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {
    public final ArrayList<Notify> messages;
    public final MessagesView view;

    public MessagesAdapter(ArrayList<Notify> messages, MessagesView view) {
        this.messages = messages;
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Notify notification = this.messages.get(position);
        holder.subject.setText(notification.getSubject());
        holder.date.setText(notification.getMessageDate());
        boolean unread = "true".equalsIgnoreCase(notification.getIsReadFlag());
        holder.readMark.setImageResource(unread ? R.drawable.message_unread : R.drawable.message_read);
        holder.itemView.setOnClickListener(v -> this.view.openMessage(notification));
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView subject;
        public final TextView date;
        public final ImageView readMark;

        public MessageViewHolder(View itemView) {
            super(itemView);
            this.subject = itemView.findViewById(R.id.message_subject_txt);
            this.date = itemView.findViewById(R.id.message_date_txt);
            this.readMark = itemView.findViewById(R.id.message_read_img);
        }
    }
}
