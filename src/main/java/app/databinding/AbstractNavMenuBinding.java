/*
 * Holds the navigation menu's text views, its progress button and navHeader, a HeaderBinding for
 * an included header layout. NavHeaderBinding fills these fields from its inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public abstract class AbstractNavMenuBinding extends ViewDataBinding {

	public static final int NO_CHILD_ID = 0;
	public final HeaderBinding navHeader;
	public final TextView emailText;
	public final TextView optionText;
	public final ProgressButton progressButton;
	public final TextView titleText;

	public AbstractNavMenuBinding(final Object _bindingComponent, final View _root, final TextView _titleText,
	                              final TextView _emailText,
	                              final HeaderBinding _navHeader, final ProgressButton _progressButton,
	                              final TextView _txtMeOption) {
		super(_bindingComponent, _root, 0);
		this.titleText = _titleText;
		this.emailText = _emailText;
		// navHeader may be null, because NavHeaderBinding passes null when its header slot is
		// missing. Readers must check it.
		this.navHeader = _navHeader;
		this.progressButton = _progressButton;
		this.optionText = _txtMeOption;
	}
}
