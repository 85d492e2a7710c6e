/*
 * Binds the card item layout to CardItemBaseBinding. The static map turns five view ids into slots
 * 1 to 5 of a six-slot array, the root takes slot 0, and the constructor hands those slots to the
 * base class. With no variable and no observed data, a rebind only clears dirtyFlags, so
 * hasPendingBindings turns false after each executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvemex.aasmartfuel.R;

public final class CardItemBinding extends CardItemBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each id's number is the array index that mapBindings fills with that view, and the super
        // call reads the same indexes, so changing one side needs the other.
        sparseIntArray.put(R.id.card_view, 1);
        viewIdMap.put(R.id.header, 2);
        viewIdMap.put(R.id.barcode_container, 3);
        viewIdMap.put(R.id.barcode_image, 4);
        viewIdMap.put(R.id.card_number, 5);
    }

    public CardItemBinding(View view) {
        // Slot 0 has no entry in viewIdMap, so mapBindings fills it from the root's binding tag.
        this(view, mapBindings(null, view, 6, null, viewIdMap));
    }

    private CardItemBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
        // the barcode container is not bound; only its view type is checked
        LinearLayout barcodeContainer = (LinearLayout) bindings[3];
        // -1 marks every bit pending until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding(view) return this binding later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /** This layout declares no binding variable. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
