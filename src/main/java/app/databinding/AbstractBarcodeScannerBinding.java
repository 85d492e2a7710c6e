/*
 * Holds the barcode scanner screen's views (scanner, scan button, toolbar) and a mutable
 * ScanCardViewModel that BarcodeScannerBinding reads when the button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;

import app.scan.callbacks.ScanCardViewModel;

public abstract class AbstractBarcodeScannerBinding extends ViewDataBinding {
	public final CodeScannerView codeScanner;
	public final AppCompatButton scanButton;
	public final Toolbar toolbar;
	/**
	 * Not final and not set by the constructor, so it starts null and may be assigned later. While
	 * it is null, a scan click does nothing.
	 */
	public ScanCardViewModel viewModel;

	public AbstractBarcodeScannerBinding(final Object _bindingComponent, final View _root,
	                                     final CodeScannerView _codeScannerView,
	                                     final AppCompatButton _buttonScan, final Toolbar _toolBar) {
		super(_bindingComponent, _root, 0);
		this.codeScanner = _codeScannerView;
		this.scanButton = _buttonScan;
		this.toolbar = _toolBar;
	}
}
