/*
 * Abstract binding for a partner removal screen. It keeps nine views as final fields, plus a
 * mutable RemovePartnerViewModel reference for subclasses to bind against.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import partner.removal.RemovePartnerViewModel;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Not final and starts as null. It stays null until a caller or subclass assigns it, so
     * binding code that reads it must handle null.
     */
    public RemovePartnerViewModel viewModel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final Toolbar toolBar;

    public ViewBindingBase(Object bindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, FrameLayout frameLayout, AppCompatTextView appCompatTextView3, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView4, LinearLayoutCompat linearLayoutCompat, SwitchCompat switchCompat, Toolbar toolbar) {
        // The 1 passed up reserves one observable local field, unlike the sibling bases, which
        // pass 0. That lets one observable be registered under local id 0.
        super(bindingComponent, view, 1);
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
        this.container = frameLayout;
        this.detailText = appCompatTextView3;
        this.actionButton = appCompatButton;
        this.infoText = appCompatTextView4;
        this.optionsLayout = linearLayoutCompat;
        this.toggleSwitch = switchCompat;
        this.toolBar = toolbar;
    }
}
