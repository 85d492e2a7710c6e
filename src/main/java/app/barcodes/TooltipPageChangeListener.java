/*
 * Reacts to page changes on the barcode pager by retiring the tooltip of its BarcodeSheetFragment.
 * Only selection of the second page matters. It stores a flag in default shared preferences and
 * hides the tooltip container and its arrow. The scroll callbacks do nothing.
 */
package app.barcodes;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.databinding.BarcodesBinding;

public final class TooltipPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BarcodeSheetFragment fragment;
    public final ViewPager pager;

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    public TooltipPageChangeListener(ViewPager viewPager, BarcodeSheetFragment barcodeSheetFragment) {
        this.pager = viewPager;
        this.fragment = barcodeSheetFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // Dragging the pager hides the tooltip for good
        if (i == 1) {
            Context context = this.pager.getContext();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context == null ? null : context).edit();
            edit.putBoolean("IS_TOOLTIP_DISABLED", true);
            // commit writes synchronously, so the flag is stored before the views are hidden.
            edit.commit();
            BarcodeSheetFragment barcodeSheetFragment = this.fragment;
            // getBinding can return null. Each view access checks for it, so a selection without a
            // live binding only stores the flag.
            BarcodesBinding binding = barcodeSheetFragment.getBinding();
            View toolTipContainer = binding != null ? binding.toolTipContainer : null;
            if (toolTipContainer != null) {
                toolTipContainer.setVisibility(8);
            }
            // The binding is fetched again rather than reused, with the same null check.
            BarcodesBinding arrowBinding = barcodeSheetFragment.getBinding();
            ImageView imageView = arrowBinding != null ? arrowBinding.arrow : null;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
        }
    }
}
