package app.rewards2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Show listener of the rewards bottom sheets (FAQ 0, connect account 1, one-off success 2, gift
 * card 3, pending gift card 4): once a sheet is shown it opens fully, and a drag down closes it
 * instead of stopping half way.
 */
public final class ServiceManager implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final int kind;

    public ServiceManager(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface shown) {
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) sheet);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
