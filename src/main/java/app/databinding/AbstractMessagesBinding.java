/*
 * Holds the messages screen's views: the message list, the text shown when there are no messages,
 * and the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractMessagesBinding extends ViewDataBinding {
	public final AppCompatTextView noMessagesText;
	public final RecyclerView messagesList;
	public final Toolbar toolbar;

	public AbstractMessagesBinding(final Object _bindingComponent, final View _root,
	                               final RecyclerView _recyclerView,
	                               final AppCompatTextView _textViewNoMessagesText,
	                               final Toolbar _toolBar) {
		// Local field count 0. MessagesBinding passes the RecyclerView, the empty-state text and
		// the toolbar in that order.
		super(_bindingComponent, _root, 0);
		this.messagesList = _recyclerView;
		this.noMessagesText = _textViewNoMessagesText;
		this.toolbar = _toolBar;
	}
}
