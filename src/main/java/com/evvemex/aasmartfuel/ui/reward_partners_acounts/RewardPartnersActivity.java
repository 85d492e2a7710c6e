/*
 * Lists the partners that have an account and are not blocked, in a vertical RecyclerView.
 * onCreate makes the toolbar the action bar and forces the RemovePartnerViewModel into existence.
 * It builds a Room LiveData over the Partner table straight from the DAO and hands each result to
 * ObservedCallback case 3. The footer text gets click listener case 18.
 */
package com.evvemex.aasmartfuel.ui.reward_partners_acounts;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;

import app.cards.ViewModelFactoryInitializer;
import app.databinding.RecyclerListBaseBinding;
import app.db.dao.PartnerDao;
import app.db.dao.PartnerLoader;
import app.register.ActivityOwnerLambda;
import app.ui.common.ObservedCallback;

import androidx.room.RoomSQLiteQuery;

import com.evvemex.aasmartfuel.database.AppDatabase;

import partner.removal.RemovePartnerViewModel;

import checks.Preconditions;

import kotlin.jvm.internal.Reflection;

public final class RewardPartnersActivity extends AppCompatActivity {
    /*
      Data Binding
     */
    public RecyclerListBaseBinding binding;

    /**
     * Returns the binding from onCreate; earlier calls fail rather than return null.
     */
    public final RecyclerListBaseBinding getBinding() {
        RecyclerListBaseBinding recyclerListBaseBinding = this.binding;
        if (recyclerListBaseBinding != null) {
            return recyclerListBaseBinding;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final int DEFAULT_CODE = 0;
    /**
     * RemovePartnerViewModel built through the three ViewModelLazy producers on the first getValue
     * and reused afterwards.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RemovePartnerViewModel.class), new ActivityOwnerLambda(this, 8), new ActivityOwnerLambda(this, 7), new ViewModelFactoryInitializer(this, 19));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_reward_partners);
        Preconditions.checkNotNullExpressionValue(contentView, "setContentView(this, R.l…activity_reward_partners)");
        this.binding = (RecyclerListBaseBinding) contentView;
        setSupportActionBar(getBinding().toolbar);
        setTitle("");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        // The result is dropped; the call only confirms that the binding was assigned.
        getBinding();
        // Creates the view model
        this.viewModel$delegate.getValue();
        // The layout manager is set before any list arrives, because a RecyclerView without one
        // does not lay out its adapter's rows.
        getBinding().itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        ((RemovePartnerViewModel) this.viewModel$delegate.getValue()).loader.getClass();
        PartnerDao partnerDao = AppDatabase.getInstance(this).partnerDao();
        partnerDao.getClass();
        // Partners that have an account and are not blocked, refreshed whenever the Partner table changes
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Partner WHERE hasPartnerAccount='Y' AND customBlock='N'", 0);
        // The table array must name every table the query reads, since Room reruns PartnerLoader
        // case 2 only when one of them is invalidated; the 0 given to acquire is the count of ?
        // placeholders, so adding a bind parameter means raising it.
        partnerDao.database.getInvalidationTracker().createLiveData(new String[]{"Partner"}, new PartnerLoader(partnerDao, query, 2)).observe(this, new ObservedCallback(this, 3));
        getBinding().footerText.setOnClickListener(new ScreenActionClickListener(this, 18));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // The up arrow acts as back, yet the method returns super's result.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
