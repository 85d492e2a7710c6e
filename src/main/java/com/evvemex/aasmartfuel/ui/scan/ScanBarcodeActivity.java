/*
 * Camera screen that reads a card's barcode and drives the same ScanCardViewModel flow as the
 * manual card-number screen. onCreate binds the layout, sizes the scanner view, creates the
 * BarcodeScanner for all formats, registers a ScanBarcodeObserver on each of eight live-data
 * fields, asks for camera permission if it is missing, and attaches ScanCallbacks for decoded
 * results and errors. The preview is started in onResume and again once permission is granted, and
 * in onPause it is stopped and the camera released, so codeScanner must be assigned in onCreate
 * before these lifecycle methods use it. onActivityResult handles requests 101 and 100 when they
 * return RESULT_OK.
 */
package com.evvemex.aasmartfuel.ui.scan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ActionDialogClickListener;
import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.models.DataResponse;

import app.scan.callbacks.ScanCardViewModel;
import app.scan.callbacks.ScanBarcodeClickListener;
import app.scan.callbacks.ScanBarcodeObserver;
import cardscan.ScanCallbacks;

import app.databinding.AbstractBarcodeScannerBinding;
import app.databinding.BarcodeScannerBinding;

import androidx.appcompat.app.AlertDialog;

import json.JsonParser;

import app.cards.ViewModelFactoryInitializer;

import app.cards.ViewModelDelegate;

import kotlin.jvm.internal.Reflection;

import checks.NullChecks;

import scanner.BarcodeScanner;

import ui.passcode.ImageBindingAdapters;

public final class ScanBarcodeActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; each lifecycle method below treats a null scanner as a fatal
     * uninitialized error rather than skipping it.
     */
    public BarcodeScanner codeScanner;
    /** Read by this screen's helpers (observers, click listener, task dispatcher). */
    public static final int Companion = 0;

    /**
     * Lazily resolves this screen's ScanCardViewModel on the first getViewModel call, using its
     * own delegate and initializer codes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScanCardViewModel.class), new ViewModelDelegate(this, 12), new ViewModelDelegate(this, 11), new ViewModelFactoryInitializer(this, 21));

    public AbstractBarcodeScannerBinding binding;

    /**
     * Fails through NullChecks.throwUninitialized if called before onCreate assigns binding.
     */
    public final AbstractBarcodeScannerBinding getBinding() {
        AbstractBarcodeScannerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    public final ScanCardViewModel getViewModel() {
        return (ScanCardViewModel) this.viewModel.getValue();
    }

    /**
     * Same prompt as on the manual-entry screen: one line, at most 4 characters, input type 2 for
     * a numeric keyboard, with the field passed to the Ok listener.
     */
    public final void showSecurityCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AppCompatEditText appCompatEditText = new AppCompatEditText(this, null);
        appCompatEditText.setHint("Security code");
        appCompatEditText.setMaxLines(1);
        appCompatEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        appCompatEditText.setInputType(2);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setPaddingRelative(45, 15, 45, 0);
        builder.setTitle("Security code");
        builder.setMessage("The security code is the 4 digits on the back of your card.");
        frameLayout.addView(appCompatEditText);
        builder.setView(frameLayout);
        builder.setPositiveButton("Ok", new ActionDialogClickListener(6, this, appCompatEditText));
        builder.setNegativeButton("Cancel", new DismissDialogClickListener(18));
        builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 101 with RESULT_OK (-1) parses the stored "data" JSON, falls back to an empty
        // DataResponse on any parse exception, and adds a cardholder with its currency once it
        // passes the null check.
        if (requestCode == 101 && resultCode == -1) {
            ScanCardViewModel cardViewModel = getViewModel();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            DataResponse dataResponse;
            try {
                dataResponse = (DataResponse) new JsonParser().parse(DataResponse.class, defaultSharedPreferences.getString("data", null));
            } catch (Exception unused) {
                dataResponse = new DataResponse();
            }
            String currency = dataResponse.getCurrency();
            NullChecks.checkNotNull(currency);
            cardViewModel.addCardholder(currency);
        } else if (requestCode == 100 && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The returned binding is cast to AbstractBarcodeScannerBinding, which relies on
        // activity_scan_barcode generating that type.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan_barcode);
        NullChecks.checkExpressionNotNull(contentBinding, "setContentView(this, R.l\u2026ut.activity_scan_barcode)");
        this.binding = (AbstractBarcodeScannerBinding) contentBinding;
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }
        AbstractBarcodeScannerBinding scanBarcodeBinding = getBinding();
        ScanCardViewModel cardViewModel = getViewModel();
        // The view model is attached through the concrete BarcodeScannerBinding: dirty bit 1 is
        // raised under the binding's lock, then notifyChange and invalidateAll re-evaluate the
        // layout's expressions.
        BarcodeScannerBinding bindingImpl = (BarcodeScannerBinding) scanBarcodeBinding;
        bindingImpl.viewModel = cardViewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        // Make the scanner view square, as tall as the screen is wide
        ViewGroup.LayoutParams layoutParams = getBinding().codeScanner.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The params object is changed in place before the first layout pass; for example, on a
        // display 1080 pixels wide the scanner view becomes 1080 pixels tall.
        layoutParams.height = displayMetrics.widthPixels;
        (this.codeScanner = new BarcodeScanner(this, getBinding().codeScanner)).setFormats(BarcodeScanner.ALL_FORMATS);
        ((AppCompatButton) findViewById(R.id.enter_card_no_btn)).setOnClickListener(new ScanBarcodeClickListener(this, 0));
        // These observers follow this activity's lifecycle, and each ScanBarcodeObserver int picks
        // which field's update it handles.
        getViewModel().loading.observe(this, new ScanBarcodeObserver(this, 0));
        getViewModel().errorMessage.observe(this, new ScanBarcodeObserver(this, 1));
        getViewModel().scanData.observe(this, new ScanBarcodeObserver(this, 2));
        getViewModel().cardHolderLiveData.observe(this, new ScanBarcodeObserver(this, 3));
        getViewModel().verifyData.observe(this, new ScanBarcodeObserver(this, 4));
        getViewModel().pinData.observe(this, new ScanBarcodeObserver(this, 5));
        getViewModel().cardHolderResult.observe(this, new ScanBarcodeObserver(this, 6));
        getViewModel().inviteData.observe(this, new ScanBarcodeObserver(this, 7));
        // checkSelfPermission returns -1 (PERMISSION_DENIED) when the camera is not yet allowed;
        // the user's answer arrives in onRequestPermissionsResult under request code 104, where
        // the preview is started if granted.
        if (checkSelfPermission("android.permission.CAMERA") == -1) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 104);
        }
        // Both callbacks are set here in onCreate, before onResume first starts the preview.
        BarcodeScanner scanner = this.codeScanner;
        if (scanner != null) {
            scanner.setDecodeCallback(new ScanCallbacks(this));
        } else {
            NullChecks.throwUninitialized("codeScanner");
            throw null;
        }
        BarcodeScanner scanner2 = this.codeScanner;
        if (scanner2 != null) {
            // The error callback is assigned straight to the scanner's field, using a separate
            // ScanCallbacks instance from the decode callback.
            scanner2.errorCallback = new ScanCallbacks(this);
        } else {
            NullChecks.throwUninitialized("codeScanner");
            throw null;
        }
        // A tap on the scanner view itself is handled by a second ScanBarcodeClickListener, told
        // apart from the manual-entry button's by its int.
        getBinding().codeScanner.setOnClickListener(new ScanBarcodeClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkParameterNotNull(menuItem, "item");
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        BarcodeScanner scanner = this.codeScanner;
        if (scanner != null) {
            // Only an initialized scanner is stopped and released; an uninitialized one is left as
            // it is, and super.onPause runs in either case.
            if (scanner.initialized) {
                // Stop a running preview before the camera is released
                if (scanner.previewActive && scanner.initialized && scanner.previewActive) {
                    scanner.surfaceHolder.removeCallback(scanner.surfaceCallback);
                    scanner.setPreviewActive(false);
                }
                scanner.releaseCamera();
            }
            super.onPause();
        } else {
            NullChecks.throwUninitialized("codeScanner");
            throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkParameterNotNull(permissions, "permissions");
        NullChecks.checkParameterNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104) {
            // An empty grantResults array, as delivered when the request is cancelled, counts as
            // denied; only the first entry is checked because only CAMERA was requested.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                BarcodeScanner scanner = this.codeScanner;
                if (scanner != null) {
                    scanner.startPreview();
                } else {
                    NullChecks.throwUninitialized("codeScanner");
                    throw null;
                }
            } else {
                // On denial the preview is not started and only a snackbar message is shown.
                ImageBindingAdapters.showSnackbar(this, "Camera permission denied");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BarcodeScanner scanner = this.codeScanner;
        if (scanner != null) {
            // The preview is started on every resume, including after onPause has released the
            // camera.
            scanner.startPreview();
        } else {
            NullChecks.throwUninitialized("codeScanner");
            throw null;
        }
    }
}
