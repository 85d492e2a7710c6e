package app.dispatch;

import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep2Activity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;

import app.api.ServiceHolder;
import app.core.SerialExecutor;
import app.register.RegisterResponseCallback;
import app.register.RegisterViewModel;
import app.scan.callbacks.ScanCardViewModel;
import checks.Preconditions;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import json.JsonParser;
import okhttp3.RequestBody;

/**
 * The app's runnables, one class chosen by kind: 0 and 10 run a queued task of a SerialExecutor
 * and then start the next one, 13 searches the addresses typed on account step 2, 14 takes a
 * scanned code on the scan screen.
 * kind picks the branch in run(); target and argument are cast to the types that branch expects.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** Kind 10, the wrapper SerialExecutor uses in modes other than 0. */
    public TaskDispatcher(SerialExecutor serialExecutor, Runnable runnable) {
        this(10, serialExecutor, runnable);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 10:
                runQueued();
                return;
            case 13:
                searchAddresses();
                return;
            case 14:
                takeScan();
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }

    /** The finally starts the next queued task even if this one throws, so the queue never stalls. */
    private void runQueued() {
        SerialExecutor serialExecutor = (SerialExecutor) this.target;
        Runnable runnable = (Runnable) this.argument;
        Preconditions.checkParameterNotNull(runnable, "$command");
        Preconditions.checkParameterNotNull(serialExecutor, "this$0");
        try {
            runnable.run();
        } finally {
            serialExecutor.scheduleNext();
        }
    }

    /**
     * Needs a non-empty query, token and expiry. addressSelected is cleared after every change, so
     * only the change right after a selection is skipped.
     */
    private void searchAddresses() {
        CreateAccountStep2Activity activity = (CreateAccountStep2Activity) this.target;
        CharSequence typed = (CharSequence) this.argument;
        Preconditions.checkParameterNotNull(activity, "this$0");
        if (!activity.addressSelected && typed != null && typed.length() != 0) {
            String expiry = activity.tokenExpiry;
            String token = activity.token;
            if (expiry != null && expiry.length() != 0 && token != null && token.length() != 0) {
                RegisterViewModel viewModel = activity.getViewModel();
                String query = typed.toString();
                Single request = ServiceHolder.apiClient.getValue()
                        .suggestAddresses(RequestBody.create(token, null), RequestBody.create(expiry, null), RequestBody.create(query, null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                RegisterResponseCallback callback = new RegisterResponseCallback(viewModel, 4);
                request.subscribe(callback);
                viewModel.disposables.add(callback);
            }
        }
        activity.addressSelected = false;
    }

    /**
     * The code becomes the card number. TYPE "ADD" opens the security code dialog and "GROUP"
     * sends a group invite for the stored user; a missing or other TYPE scans the card.
     */
    private void takeScan() {
        ScanBarcodeActivity activity = (ScanBarcodeActivity) this.target;
        com.google.zxing.Result scanResult = (com.google.zxing.Result) this.argument;
        Preconditions.checkParameterNotNull(activity, "this$0");
        Preconditions.checkParameterNotNull(scanResult, "$it");
        activity.getViewModel().cardNumber.setValue(scanResult.getText());
        String type = activity.getIntent().hasExtra("TYPE") ? activity.getIntent().getStringExtra("TYPE") : null;
        if (Preconditions.areEqual(type, "ADD")) {
            activity.showSecurityCodeDialog();
        } else if (Preconditions.areEqual(type, "GROUP")) {
            ScanCardViewModel viewModel = activity.getViewModel();
            User user = (User) new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(activity).getString("user", null));
            Preconditions.checkExpressionNotNull(user, "SharedPreferenceHelper(this).user");
            viewModel.user = user;
            viewModel.sendGroupInvite();
        } else {
            activity.getViewModel().scanCard(false);
        }
    }
}
