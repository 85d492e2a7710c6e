/*
 * Supplies a two-page pager with the member-card barcode page first and the OneCard barcode page
 * second.
 */
package app.barcodes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class BarcodePagerAdapter extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        return 2;
    }

    protected BarcodePagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed; the other page stays at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** Page 0 is the member card, page 1 the OneCard. */
    @Override
    public final Fragment getItem(int position) {
        // Any position other than 0 gets the OneCard page.
        return position == 0 ? new MemberCardBarcodeFragment() : new OneCardBarcodeFragment();
    }
}
