/*
 * Binds a seven-field form to a RegisterViewModel. Six MutableLiveData values are observed and
 * written into the edit texts, listeners copy edits back, and a button click validates the values
 * and sends a checkAccount request. The state they share is the bit mask mDirtyFlags: bits 1, 2,
 * 4, 8, 16 and 32 belong to registration slots 0 to 5, setVariable sets 64 and invalidateAll sets
 * 128. Change callbacks and setVariable only set bits and request a rebind; executeBindings later
 * takes the mask and updates just the views whose bits are set. The view model must be set first,
 * since onClick and genderListener do nothing while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;
import app.api.ServiceHolder;
import app.register.RegisterResponseCallback;
import app.register.RegisterViewModel;
import com.evvemex.aasmartfuel.R;
import com.google.android.material.textfield.TextInputLayout;
import app.callback.ActionClickListener;
import app.callback.ClickHandler;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import support.RequestBodies;
import text.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class ProfileFormBinding2 extends FormBinding implements ClickHandler {
    /**
     * The A, C and E listener pairs differ only in their second constructor argument, 0 for the
     * plain field and 1 for the Alt copy; executeBindings attaches each one to a different input.
     */
    public final StringFieldListenerE dobWatcher;
    public final StringFieldListenerE dobWatcherAlt;
    public final StringFieldListenerA firstNameWatcher;
    public final StringFieldListenerA firstNameWatcherAlt;
    /**
     * Inverse binding for fourthInput: copies its text into viewModel.dobInfo, the same LiveData
     * that executeBindings shows in fourthInput, so edits and display go through one value.
     */
    public final InverseBindingListener genderListener;
    /**
     * Built with id 0 and this binding as its ClickHandler; executeBindings attaches it to button
     * on a bit 128 pass.
     */
    public final ActionClickListener clickHandler;
    public final StringFieldListenerC lastNameWatcher;
    public final StringFieldListenerC lastNameWatcherAlt;
    /**
     * Guarded by synchronized(this) in every method that changes it after construction; a set bit
     * marks part of the views as stale until the next executeBindings.
     */
    public long mDirtyFlags;
    /**
     * Maps layout ids to fixed slots 10 to 18 of the array built by mapBindings, after slots 0 to
     * 9 used by the root, the inputs, the button and the progress bar.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar, 10);
        viewIdMap.put(R.id.tool_bar, 11);
        viewIdMap.put(R.id.name_text_input, 12);
        viewIdMap.put(R.id.lname_text_input, 13);
        viewIdMap.put(R.id.dob_text_input, 14);
        viewIdMap.put(R.id.gender_text_input, 15);
        viewIdMap.put(R.id.phone_code_text_input, 16);
        viewIdMap.put(R.id.country_phone_code_text_input, 17);
        viewIdMap.put(R.id.mobile_text_input, 18);
    }

    public ProfileFormBinding2(View view) {
        // Asks for 19 slots because the highest index used is 18; the private constructor then
        // casts each slot to its view type.
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, viewIdMap));
    }

    // The bound views have to be mapped before the superclass constructor runs.
    private ProfileFormBinding2(View view, Object[] localObjects) {
        // Slot layout: 0 root, 1 to 7 the seven edit texts, 8 the button, 9 an optional progress
        // bar, 11 the toolbar and 12 to 18 the text input layouts. Slot 10 (app_bar) is mapped but
        // not kept.
        super(null, view, (AppCompatButton) localObjects[8], (AppCompatEditText) localObjects[6], (TextInputLayout) localObjects[17], (AppCompatEditText) localObjects[3], (TextInputLayout) localObjects[14], (AppCompatEditText) localObjects[4], (TextInputLayout) localObjects[15], (AppCompatEditText) localObjects[2], (TextInputLayout) localObjects[13], (AppCompatEditText) localObjects[7], (TextInputLayout) localObjects[18], (AppCompatEditText) localObjects[1], (TextInputLayout) localObjects[12], (AppCompatEditText) localObjects[5], (TextInputLayout) localObjects[16], (Toolbar) localObjects[11]);
        this.firstNameWatcher = new StringFieldListenerA(this, 0);
        this.lastNameWatcher = new StringFieldListenerC(this, 0);
        this.dobWatcher = new StringFieldListenerE(this, 0);
        this.genderListener = () -> { if (this.viewModel != null) this.viewModel.dobInfo.setValue(TextBindingAdapters.getTextString(this.fourthInput)); };
        this.firstNameWatcherAlt = new StringFieldListenerA(this, 1);
        this.lastNameWatcherAlt = new StringFieldListenerC(this, 1);
        this.dobWatcherAlt = new StringFieldListenerE(this, 1);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 128
        // set.
        this.mDirtyFlags = -1L;
        // mapBindings found these views through their tags; once they are held in fields, the tags
        // are cleared.
        this.button.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        ((ConstraintLayout) localObjects[0]).setTag(null);
        // Slot 9 can be null, so BindingUtils.checkProgressBar runs only when that view exists.
        if (localObjects[9] != null) {
            BindingUtils.checkProgressBar((View) localObjects[9]);
        }
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        this.seventhInput.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where DataBindingUtil
        // looks it up.
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ActionClickListener(0, this);
        // Sets bit 128 and schedules the first executeBindings, which attaches all listeners and
        // fills every input.
        invalidateAll();
    }

    /**
     * Handles registration slot 3 (viewModel.emailInfo). A field id of 0 marks bit 8 stale and
     * returns true; any other id returns false and leaves the mask alone.
     */
    public final boolean onCountryCodeChanged(int value2) {
        boolean value3 = false;
        if (value2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                value3 = true;
            }
        }
        return value3;
    }

    /**
     * Slot 5 (viewModel.nameInfo): field id 0 marks bit 32; other ids return false.
     */
    public final boolean onFirstNameChanged(int value2) {
        boolean value3 = false;
        if (value2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                value3 = true;
            }
        }
        return value3;
    }

    /**
     * Slot 2 (viewModel.mobileNumberInfo): field id 0 marks bit 4; other ids return false.
     */
    public final boolean onGenderChanged(int value2) {
        boolean value3 = false;
        if (value2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                value3 = true;
            }
        }
        return value3;
    }

    /**
     * Slot 1 (viewModel.dobInfo): field id 0 marks bit 2; other ids return false.
     */
    public final boolean onLastNameChanged(int value2) {
        boolean value3 = false;
        if (value2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                value3 = true;
            }
        }
        return value3;
    }

    /**
     * Slot 4 (viewModel.currencyInfo): field id 0 marks bit 16; other ids return false.
     */
    public final boolean onPhoneChanged(int value2) {
        boolean value3 = false;
        if (value2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                value3 = true;
            }
        }
        return value3;
    }

    /**
     * Runs every check before deciding, so each empty or bad field gets its own message in one
     * pass. namesFilled covers nameInfo and dobInfo; valid covers mobileInfo as a date plus
     * mobileNumberInfo, emailInfo and currencyInfo. The request goes out only when both stay true,
     * and nothing happens while viewModel is null.
     */
    @Override
    public final void onClick() {
        RegisterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MutableLiveData dateData = viewModel.mobileInfo;
            MutableLiveData dateError = viewModel.resendResult;
            boolean namesFilled = true;
            CharSequence firstName = (CharSequence) viewModel.nameInfo.getValue();
            // A null value and an empty value fail alike; each check reports to its own LiveData,
            // so the messages do not overwrite one another.
            if (firstName == null || firstName.length() == 0) {
                viewModel.passwordResult.setValue("Enter your first name");
                namesFilled = false;
            }
            CharSequence lastName = (CharSequence) viewModel.dobInfo.getValue();
            if (lastName == null || lastName.length() == 0) {
                viewModel.otpResult.setValue("Enter your last name");
                namesFilled = false;
            }
            boolean valid;
            try {
                // SimpleDateFormat is lenient by default, so text such as 31/04/2000 still parses,
                // to a later date; this is why the day and month are checked again below from the
                // split parts.
                DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                CharSequence dateText = (CharSequence) dateData.getValue();
                if (dateText != null && dateText.length() != 0) {
                    // Throws ParseException unless the text begins with a day/month/year pattern.
                    // That case lands in the catch below with the same date error.
                    Date date = format.parse((String) dateData.getValue());
                    List parts = StringUtils.split((CharSequence) dateData.getValue(), new String[]{"/"});
                    // parse may stop before the end of the text, so a part such as 2000x gets past
                    // it and then makes parseInt throw NumberFormatException, which is also caught
                    // below.
                    int day = Integer.parseInt((String) parts.get(0));
                    int month = Integer.parseInt((String) parts.get(1));
                    int year = Integer.parseInt((String) parts.get(2));
                    System.out.println("BirthDay" + day);
                    System.out.println("BirthMonth" + month);
                    System.out.println("BirthYear" + year);
                    // The date must lie in the past, with day 1 to 31, month 1 to 12 and year 1900
                    // or later. For example, 15/06/1899 fails here on the year.
                    if (new Date().after(date) && 1 <= day && day < 32 && 1 <= month && month < 13 && year >= 1900) {
                        // Days allowed per month; February allows 29 only in leap years
                        switch (month) {
                            case 1:
                            case 3:
                            case 5:
                            case 7:
                            case 8:
                            case 10:
                            case 12:
                                // Day 1 to 31 was already checked above, so 31-day months always
                                // pass here.
                                valid = 1 <= day && day < 32;
                                break;
                            case 2:
                                // Leap years are those divisible by 4 and not by 100, unless also
                                // divisible by 400. 29/02/2000 passes (limit 30); 29/02/1900 fails
                                // (1900 % 100 == 0, limit 29).
                                valid = 1 <= day && day < ((year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? 30 : 29);
                                break;
                            case 4:
                            case 6:
                            case 9:
                            case 11:
                                valid = 1 <= day && day < 31;
                                break;
                            // Not reached, because month is already limited to 1 to 12.
                            default:
                                valid = false;
                                break;
                        }
                        if (!valid) {
                            dateError.setValue("Enter a valid date");
                        }
                    } else {
                        dateError.setValue("Enter a valid date");
                        valid = false;
                    }
                } else {
                    dateError.setValue("Enter a valid date");
                    valid = false;
                }
            } catch (ParseException | NumberFormatException e) {
                dateError.setValue("Enter a valid date");
                valid = false;
            }
            // These later checks only clear valid and never set it back, so a bad date still
            // blocks the request when every other field is filled.
            CharSequence gender = (CharSequence) viewModel.mobileNumberInfo.getValue();
            if (gender == null || gender.length() == 0) {
                viewModel.forgotResult.setValue("Select your gender");
                valid = false;
            }
            MutableLiveData emailData = viewModel.emailInfo;
            CharSequence email = (CharSequence) emailData.getValue();
            if (email == null || email.length() == 0) {
                viewModel.resetResult.setValue("Required");
                valid = false;
            }
            MutableLiveData currencyData = viewModel.currencyInfo;
            CharSequence phone = (CharSequence) currencyData.getValue();
            if (phone == null || phone.length() == 0) {
                viewModel.logoutResult.setValue("Enter your phone number");
                valid = false;
            }
            // Both flags must hold, so a missing first or last name alone blocks the request even
            // when valid is true.
            if (valid && namesFilled) {
                viewModel.loadingState.setValue(Boolean.TRUE);
                String dobValue = (String) dateData.getValue();
                String emailValue = (String) emailData.getValue();
                String currencyValue = (String) currencyData.getValue();
                String genderValue = (String) viewModel.genderInfo.getValue();
                String cardValue = (String) viewModel.cardInfo.getValue();
                String pinValue = (String) viewModel.pinInfo.getValue();
                // Six values go out, each wrapped by RequestBodies, in this order: mobileInfo,
                // emailInfo, currencyInfo, genderInfo, cardInfo, pinInfo. The last three are not
                // checked above and are sent as read.
                Single request = ServiceHolder.apiClient.getValue()
                        .checkAccount(RequestBodies.create(dobValue, null), RequestBodies.create(emailValue, null), RequestBodies.create(currencyValue, null), RequestBodies.create(genderValue, null),
                        RequestBodies.create(cardValue, null), RequestBodies.create(pinValue, null)).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // The request built above is wrapped again with the main-thread scheduler
                // before subscribing.
                Single source = request.observeOn(scheduler);
                // The callback receives the view model and the value 2. After subscribing it is
                // added to viewModel.disposables, so the pending request can be disposed together
                // with the view model's other subscriptions.
                RegisterResponseCallback callback = new RegisterResponseCallback(viewModel, 2);
                source.subscribe(callback);
                viewModel.disposables.add(callback);
            }
        }
    }

    /**
     * Each mask is one field bit plus 64 and 128. For example, a change to viewModel.dobInfo sets
     * bit 2, and 2 & 194 is non-zero, so only dobInfo is re-read and only fourthInput is updated.
     * The snapshot is taken and cleared under the lock, so changes arriving during the pass set
     * fresh bits for the next one.
     */
    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegisterViewModel viewModel = this.viewModel;
        String nameText = null;
        String mobileText = null;
        String dobText = null;
        String mobileNumberText = null;
        String emailText = null;
        String currencyText = null;
        // 255 holds all eight bits, so this block runs for any pending change; the inner masks
        // then pick which LiveData to read.
        if ((l & 255L) != 0L) {
            MutableLiveData liveData;
            if ((l & 193L) != 0L) {
                // With no view model, null is registered in the slot, which drops any LiveData
                // held there before, and mobileText stays null.
                if (viewModel != null) {
                    liveData = viewModel.mobileInfo;
                } else {
                    liveData = null;
                }
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // with index 0.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    mobileText = (String) liveData.getValue();
                }
            }
            // Slots 1 to 5 follow the same pattern: dobInfo 1, mobileNumberInfo 2, emailInfo 3,
            // currencyInfo 4, nameInfo 5. Each is re-read when its own bit, 64 or 128 is set.
            if ((l & 194L) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.dobInfo;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    dobText = (String) liveData.getValue();
                }
            }
            if ((l & 196L) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.mobileNumberInfo;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    mobileNumberText = (String) liveData.getValue();
                }
            }
            if ((l & 200L) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.emailInfo;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    emailText = (String) liveData.getValue();
                }
            }
            if ((l & 208L) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.currencyInfo;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    currencyText = (String) liveData.getValue();
                }
            }
            if ((l & 224L) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.nameInfo;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    nameText = (String) liveData.getValue();
                }
            }
        }
        // Bit 128 comes from invalidateAll, so listeners are attached on a full invalidation and
        // not on every field change.
        if ((l & 128L) != 0L) {
            this.button.setOnClickListener(this.clickHandler);
            TextBindingAdapters.setChangeListener(this.firstInput, this.firstNameWatcher);
            TextBindingAdapters.setChangeListener(this.secondInput, this.lastNameWatcher);
            TextBindingAdapters.setChangeListener(this.thirdInput, this.dobWatcher);
            TextBindingAdapters.setChangeListener(this.fourthInput, this.genderListener);
            TextBindingAdapters.setChangeListener(this.fifthInput, this.firstNameWatcherAlt);
            TextBindingAdapters.setChangeListener(this.sixthInput, this.lastNameWatcherAlt);
            TextBindingAdapters.setChangeListener(this.seventhInput, this.dobWatcherAlt);
        }
        // emailInfo fills both firstInput and seventhInput; each of the other five inputs shows
        // one value.
        if ((l & 200L) != 0L) {
            TextBindingAdapters.setText(this.firstInput, emailText);
            TextBindingAdapters.setText(this.seventhInput, emailText);
        }
        if ((l & 193L) != 0L) {
            TextBindingAdapters.setText(this.secondInput, mobileText);
        }
        if ((l & 196L) != 0L) {
            TextBindingAdapters.setText(this.thirdInput, mobileNumberText);
        }
        if ((l & 194L) != 0L) {
            TextBindingAdapters.setText(this.fourthInput, dobText);
        }
        if ((l & 208L) != 0L) {
            TextBindingAdapters.setText(this.fifthInput, currencyText);
        }
        if ((l & 224L) != 0L) {
            TextBindingAdapters.setText(this.sixthInput, nameText);
        }
    }

    /** BR id 1 (viewModel): the register view model; bit 64 re-reads every field. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false, and the binding stays unchanged.
        if (variableId != 1) {
            return false;
        }
        this.viewModel = (RegisterViewModel) value;
        synchronized (this) {
            // The old view model's LiveData stay registered until the next pass replaces them,
            // slot by slot.
            this.mDirtyFlags |= 64L;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean flag;
        synchronized (this) {
            // Any set bit counts as pending, including one just set by a change callback.
            flag = this.mDirtyFlags != 0L ? true : false;
        }
        return flag;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 128 alone is enough: every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed;
        // Routes by registration slot: 0 mobileInfo (bit 1, handled inline), 1 dobInfo, 2
        // mobileNumberInfo, 3 emailInfo, 4 currencyInfo, 5 nameInfo. Only field id 0 counts as a
        // change; any other id, or an unknown slot, returns false.
        switch (i) {
            case 0:
                changed = false;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    changed = true;
                }
                return changed;
            case 1:
                return onLastNameChanged(i2);
            case 2:
                return onGenderChanged(i2);
            case 3:
                return onCountryCodeChanged(i2);
            case 4:
                return onPhoneChanged(i2);
            case 5:
                return onFirstNameChanged(i2);
        }
        return false;
    }
}
