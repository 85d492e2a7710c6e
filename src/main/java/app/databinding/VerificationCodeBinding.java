/*
 * Binds a verification code form to CardViewModel in both directions and sends the entered code on
 * submit. executeBindings shows codeLiveData in inputField and, on a full invalidate, attaches two
 * listeners: textAttrChanged, which writes edited text back into codeLiveData, and clickListener,
 * which is built around this binding's onClick. onClick checks the code, sets loadingState and
 * starts the request on an io thread, with the result observed on the main thread. dirtyFlags uses
 * bit 1 for a LiveData change, bit 2 for setVariable and bit 4 for invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import resetpassword.CardViewModel;
import verification.ResultCallback;
import adapters.TextBindingAdapters;
import app.callback.ActionClickListener;
import app.callback.ClickHandler;
import app.api.ServiceHolder;
import support.RequestBodies;
import checks.Preconditions;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class VerificationCodeBinding extends ResetPasswordBinding implements ClickHandler {
    public static final SparseIntArray viewIdMap;
    public final InverseBindingListener textAttrChanged;
    public final ActionClickListener clickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 4);
        viewIdMap.put(R.id.tool_bar, 5);
        viewIdMap.put(R.id.verification_code_text_input, 6);
    }

    public VerificationCodeBinding(View view) {
        // Seven slots: 0 the root, 1 the input, 2 the submit button and 3 an include come from
        // binding tags, and 4 to 6 come from viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private VerificationCodeBinding(View view, Object[] bindings) {
        super(view, (AppCompatButton) bindings[2], (AppCompatEditText) bindings[1], (Toolbar) bindings[5], (TextInputLayout) bindings[6], null);
        // the app bar is not bound; only its view type is checked
        AppBarLayout appBar = (AppBarLayout) bindings[4];
        // With a null view model the edit is dropped. Otherwise the write changes codeLiveData,
        // onFieldChange sets bit 1, and the next pass hands the same text back to
        // TextBindingAdapters.setText.
        this.textAttrChanged = () -> {
            CardViewModel model = this.viewModel;
            if (model != null) model.codeLiveData.setValue(TextBindingAdapters.getTextString(this.inputField));
        };
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object include = bindings[3];
        if (include != null) {
            BindingUtils.checkProgressBar((View) include);
        }
        this.inputField.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listener is attached to the submit button only in executeBindings, so a tap before
        // the first pass reaches no listener.
        this.clickListener = new ActionClickListener(0, this);
        invalidateAll();
    }

    @Override // callback.ClickHandler
    public final void onClick() {
        CardViewModel cardViewModel = this.viewModel;
        if (cardViewModel != null) {
            MutableLiveData codeData = cardViewModel.codeLiveData;
            CharSequence enteredCode = (CharSequence) codeData.getValue();
            // Example: a null or empty code sets codeState to the required-field message and
            // returns before loadingState changes or any request starts.
            if (enteredCode == null || enteredCode.length() == 0) {
                cardViewModel.codeState.setValue("This field is required");
                return;
            }
            cardViewModel.loadingState.setValue(Boolean.TRUE);
            // The value is read again and checked non-null before the cast to String.
            Object value = codeData.getValue();
            Preconditions.checkNotNull(value);
            String code = (String) value;
            // getClass() here only throws NullPointerException when repository is null; its result
            // is not kept.
            cardViewModel.repository.getClass();
            Single request = ServiceHolder.apiClient.getValue().requestPasswordReset(RequestBodies.create(code, null)).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            Single task = request.observeOn(scheduler);
            ResultCallback resultCallback = new ResultCallback(cardViewModel, 1);
            task.subscribe(resultCallback);
            // Keeps the subscriber in the view model's disposables so it can be disposed with
            // them.
            cardViewModel.disposables.add(resultCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyBits;
        synchronized (this) {
            dirtyBits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardViewModel cardViewModel = this.viewModel;
        String code = null;
        // Example: setVariable leaves dirtyBits 2, so 2 & 7 re-registers and reloads the text
        // while 2 & 4 skips the listeners; invalidateAll's 4 does both.
        long codeBits = dirtyBits & 7;
        if (codeBits != 0) {
            MutableLiveData codeData = cardViewModel != null ? cardViewModel.codeLiveData : null;
            updateLiveDataRegistration(0, codeData);
            if (codeData != null) {
                code = (String) codeData.getValue();
            }
        }
        // The listener objects never change, so they are set only on a full invalidate.
        if ((dirtyBits & 4) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextBindingAdapters.setTextAttrChanged(this.inputField, this.textAttrChanged);
        }
        if (codeBits != 0) {
            TextBindingAdapters.setText(this.inputField, code);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.i_2
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0, codeLiveData, is observed; fieldId 0 is the whole-value change a LiveData
        // observer reports.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /** BR 1 (viewModel): the reset-password view model. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing; a value that is not a CardViewModel
        // throws ClassCastException on the cast.
        if (variableId != 1) return false;
        this.viewModel = (CardViewModel) variable;
        synchronized (this) {
            // Bit 2 falls under the mask 7, so the next pass re-registers the new view model's
            // codeLiveData and reloads the text; notifyChange then notifies property callbacks,
            // and requestRebind schedules that pass.
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
        return true;
    }
}
