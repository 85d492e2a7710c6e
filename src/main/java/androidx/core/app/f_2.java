package androidx.core.app;

import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep3Activity;

/**
 * A callback that several places share (the app's merged lambda class): the kind given with the
 * target picks what it does. Each kind casts the target to its owner.
 */
public final class f_2 implements PopupMenu.OnMenuItemClickListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 10: {
                // Create account step 3: the picked reward type goes into its field.
                CreateAccountStep3Activity activity = (CreateAccountStep3Activity) this.target;
                ((AppCompatEditText) activity.findViewById(R.id.reward_type_edit_text)).setText(item.getTitle());
                return true;
            }
            default:
                return false;
        }
    }
}
