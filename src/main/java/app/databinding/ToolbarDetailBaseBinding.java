/*
 * Holds eight views of a detail screen with a toolbar as final fields assigned once in the
 * constructor, with no observed data slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarDetailBaseBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView detailText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from the field list: the image comes first, the next three text
     * views fill titleText, subtitleText and detailText, the button is fifth, and the last two
     * text views fill footerText then noteText before the toolbar. Five parameters share
     * AppCompatTextView, so only position picks the field.
     */
    public ToolbarDetailBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, Toolbar toolbar) {
        super(obj, view, 0);
        this.iconImage = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.detailText = appCompatTextView3;
        this.actionButton = appCompatButton;
        this.footerText = appCompatTextView4;
        this.noteText = appCompatTextView5;
        this.toolbar = toolbar;
    }
}
