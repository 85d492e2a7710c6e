package app.barcodes;

import androidx.fragment.app.b1_2;

public final class BarcodePagerAdapter extends b1_2 {
    @Override
    public final int getCount() {
        // Fixed at two pages regardless of stored card data.
        return 2;
    }

    protected BarcodePagerAdapter() {
        super(null);
    }

}
