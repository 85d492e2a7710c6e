/*
 * Binds a register form to a RegisterViewModel in both directions. Text watchers copy what the
 * user types in the email and country fields into the view model's genderInfo and countryList
 * LiveData. Changes to that LiveData set dirty bits, and executeBindings writes the current values
 * back into the fields. The submit button gets clickListener, built around this binding as its
 * ClickHandler. onClick checks both values, posts a message when one is missing or invalid, and
 * otherwise starts a checkEmail request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;
import app.api.ServiceHolder;
import app.callback.ActionClickListener;
import app.callback.ClickHandler;
import app.register.RegisterResponseCallback;
import app.register.RegisterViewModel;
import support.RequestBodies;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import checks.Preconditions;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import ui.passcode.ImageBindingAdapters;

public final class ProfileFormBindingImpl extends ProfileFormBinding implements ClickHandler {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Stores the email field's text in viewModel.genderInfo, and does nothing while no view model
     * is set.
     */
    public final InverseBindingListener emailFocusHandler = () -> { if (profileViewModel != null) profileViewModel.genderInfo.setValue(TextBindingAdapters.getTextString(emailEditText)); };
    /**
     * Bit 1 means genderInfo changed, bit 2 means countryList changed, bit 4 means the view model
     * was replaced, and bit 8 requests the one-time setup of listeners.
     */
    public long dirtyFlags;
    public final ActionClickListener clickListener;
    /**
     * Same as emailFocusHandler, for the country field and viewModel.countryList.
     */
    public final InverseBindingListener countryFocusHandler = () -> { if (profileViewModel != null) profileViewModel.countryList.setValue(TextBindingAdapters.getTextString(countryEditText)); };

    /**
     * Handles slot 1 (countryList): only field id 0 sets bit 2, and any other id reports no
     * change.
     */
    public final boolean onFieldChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick() {
        RegisterViewModel viewModel = profileViewModel;
        if (viewModel != null) {
            MutableLiveData genderInfo = viewModel.genderInfo;
            CharSequence emailText = (CharSequence) genderInfo.getValue();
            // The email is checked first, and failing it stops the method. With both fields empty,
            // only profileInfo gets a message and pointsResult is untouched.
            if (emailText != null && emailText.length() != 0 && ImageBindingAdapters.isValidEmail((String) genderInfo.getValue())) {
                MutableLiveData countryList = viewModel.countryList;
                CharSequence countryText = (CharSequence) countryList.getValue();
                // A null or empty country posts the prompt to pointsResult, and no request is
                // sent.
                if (countryText == null || countryText.length() == 0) {
                    viewModel.pointsResult.setValue("Please select your country");
                } else {
                    viewModel.loadingState.setValue(Boolean.TRUE);
                    Object emailValue = genderInfo.getValue();
                    Preconditions.checkNotNull(emailValue);
                    String str = (String) emailValue;
                    Object countryValue = countryList.getValue();
                    Preconditions.checkNotNull(countryValue);
                    String str2 = (String) countryValue;
                    // Each value becomes a request body. The call is subscribed on the io
                    // scheduler and its result is observed on the Android main thread by
                    // RegisterResponseCallback.
                    Single request = ServiceHolder.apiClient.getValue()
                            .checkEmail(RequestBodies.create(str, null), RequestBodies.create(str2, null))
                            .subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    Single source = request.observeOn(scheduler);
                    RegisterResponseCallback callback = new RegisterResponseCallback(viewModel, 1);
                    source.subscribe(callback);
                    // The callback that subscribed is also kept in viewModel.disposables.
                    viewModel.disposables.add(callback);
                }
            } else {
                viewModel.profileInfo.setValue("Enter a valid email");
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j10;
        // Takes the bits and clears them in one locked step, so bits set while the views update
        // trigger another pass.
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegisterViewModel viewModel = profileViewModel;
        String countryValue = null;
        String genderInfoValue;
        if ((j10 & 15) != 0) {
            if ((j10 & 13) != 0) {
                MutableLiveData genderInfoData = viewModel != null ? viewModel.genderInfo : null;
                // Observes genderInfo in slot 0, replacing any earlier registration; with no view
                // model, null is passed.
                updateLiveDataRegistration(0, genderInfoData);
                genderInfoValue = genderInfoData != null ? (String) genderInfoData.getValue() : null;
            } else {
                genderInfoValue = null;
            }
            if ((j10 & 14) != 0) {
                MutableLiveData countryListData = viewModel != null ? viewModel.countryList : null;
                updateLiveDataRegistration(1, countryListData);
                if (countryListData != null) {
                    countryValue = (String) countryListData.getValue();
                }
            }
        } else {
            genderInfoValue = null;
        }
        // Only invalidateAll sets bit 8, so listeners and watchers are attached on the first pass
        // and after invalidation, not on every value change.
        if ((j10 & 8) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextBindingAdapters.setTextWatcher(this.emailEditText, this.emailFocusHandler);
            TextBindingAdapters.setTextWatcher(this.countryEditText, this.countryFocusHandler);
        }
        // Example: typing a country fires countryFocusHandler, countryList changes and bit 2 is
        // set. Since 2 & 14 is nonzero and 2 & 13 is zero, only the country field is written back.
        if ((j10 & 14) != 0) {
            TextBindingAdapters.setText(this.countryEditText, countryValue);
        }
        if ((j10 & 13) != 0) {
            TextBindingAdapters.setText(this.emailEditText, genderInfoValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i10) {
        // i is the slot given to updateLiveDataRegistration: 0 for genderInfo, 1 for countryList.
        switch (i) {
            case 0:
                if (i10 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                return onFieldChanged(i10);
            default:
                return false;
        }
    }

    /** BR id 1 (viewModel): the register view model; bit 4 re-reads both fields. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        // The value is cast without a check, so anything other than a RegisterViewModel throws
        // ClassCastException before any flag changes.
        this.profileViewModel = (RegisterViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 5);
        sparseIntArray.put(R.id.tool_bar, 6);
        sparseIntArray.put(R.id.email_text_input, 7);
        sparseIntArray.put(R.id.country_text_input, 8);
    }

    public ProfileFormBindingImpl(View view) {
        this(view, mapBindings(null, view, 9, null, VIEWS_WITH_IDS));
    }

    private ProfileFormBindingImpl(View view, Object[] objArr) {
        // Slots 1 to 3 hold the country field, the email field and the submit button. Slots 8 and
        // 7, the country and email layouts, are passed country first to match the superclass
        // parameters.
        super(view, (AppCompatButton) objArr[3], (AppCompatEditText) objArr[2], (AppCompatEditText) objArr[1], (Toolbar) objArr[6], (TextInputLayout) objArr[8], (TextInputLayout) objArr[7], null);
        this.dirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) objArr[5];
        this.submitButton.setTag(null);
        this.emailEditText.setTag(null);
        this.countryEditText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        Object progressView = objArr[4];
        if (progressView != null) {
            BindingUtils.checkProgressBar((View) progressView);
        }
        view.setTag(R.id.dataBinding, this);
        // Built after super returns and before invalidateAll, so the first bit-8 pass attaches a
        // non-null listener.
        this.clickListener = new ActionClickListener(0, this);
        // Overwrites the -1 with bit 8 alone. The first executeBindings then registers both
        // LiveData, sets the listeners and fills both fields.
        invalidateAll();
    }
}
