/*
 * Holds the eight views of the group list screen as final fields assigned once in the constructor;
 * passing 0 to ViewDataBinding means no observed data slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupListBaseBinding extends ViewDataBinding {
    public final AppCompatButton addCardholderButton;
    public final AppCompatTextView cardholderButton;
    public final AppCompatButton editGroupButton;
    public final RecyclerView groupsRecyclerView;
    public final LinearLayoutCompat layoutGroup;
    public final LinearLayoutCompat layoutGroupList;
    public final AppCompatTextView learnMoreText;
    public final Toolbar toolbar;

    /**
     * The two buttons, the two text views and the two LinearLayoutCompat parameters share types,
     * so only position decides the field: the first button becomes addCardholderButton and the
     * second editGroupButton, while the first layout becomes layoutGroup and the second
     * layoutGroupList.
     */
    public GroupListBaseBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton2, RecyclerView recyclerView, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView2, Toolbar toolbar) {
        super(obj, view, 0);
        this.addCardholderButton = appCompatButton;
        this.cardholderButton = appCompatTextView;
        this.editGroupButton = appCompatButton2;
        this.groupsRecyclerView = recyclerView;
        this.layoutGroup = linearLayoutCompat;
        this.layoutGroupList = linearLayoutCompat2;
        this.learnMoreText = appCompatTextView2;
        this.toolbar = toolbar;
    }
}
