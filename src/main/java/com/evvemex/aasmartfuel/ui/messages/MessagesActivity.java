/*
 * Shows the inbox of notifications kept in the local Room database. After setting up the toolbar
 * and two vertical lists, it builds a LiveData through the database's invalidation tracker for the
 * Notify table, so the query runs again and the list is updated whenever that table changes.
 * openMessage passes the chosen Notify to MessageDetailsActivity under the "NOTIFICATION" key,
 * which that screen requires.
 */
package com.evvemex.aasmartfuel.ui.messages;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;

import app.ui.common.ObservedCallback;
import dao.NotifyDao;
import com.evvemex.aasmartfuel.database.AppDatabase;
import app.databinding.AbstractMessagesBinding;
import messages.MessagesView;
import messages.MessagesViewModel;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Reflection;
import app.db.DatabaseTask;
import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;
import android.content.Intent;
import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.ui.messages.detail.MessageDetailsActivity;

public final class MessagesActivity extends AppCompatActivity
    implements MessagesView {

  /**
   * Lazily creates MessagesViewModel from a store producer, a factory producer and an initializer,
   * each built with this activity and an index.
   */
  public final ViewModelLazy viewModel$delegate;

  public AbstractMessagesBinding binding;

  public MessagesActivity() {
    final ViewModelDelegate factoryProducer =
        new ViewModelDelegate(this, 11);
    final ViewModelDelegate viewModelStoreProducer =
        new ViewModelDelegate(this, 12);
    viewModel$delegate = new ViewModelLazy<MessagesViewModel>(Reflection.getOrCreateKotlinClass(MessagesViewModel.class), viewModelStoreProducer,
        factoryProducer,
        new ViewModelFactoryInitializer(this, 6));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_messages);

    final Toolbar toolbar = binding.toolbar;
    setSupportActionBar(toolbar);
    setTitle("");
    // enable back button
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Show the action bar
    if (getSupportActionBar() != null) {
      getSupportActionBar().show();
    }

    // creates the view model if needed
    viewModel$delegate.getValue();

    // Both this view found by id and binding.messagesList get a vertical LinearLayoutManager,
    // since a RecyclerView shows nothing until it has one.
    final RecyclerView recyclerView = findViewById(R.id.messages_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    binding.messagesList.setLayoutManager(new LinearLayoutManager(this));

    viewModel$delegate.getValue();

    final AppDatabase instance = AppDatabase.getInstance(this);
    NotifyDao notifyDao = instance.notifyDao();

    // Zero bind arguments because the SQL has no placeholders; rows come back sorted by IsReadFlag
    // in descending order.
    final RoomSQLiteQuery query =
        RoomSQLiteQuery.acquire("SELECT * FROM Notify ORDER BY IsReadFlag DESC", 0);
    ((RoomDatabase) notifyDao.database).getInvalidationTracker()
        .createLiveData(new String[]{"Notify"}, new DatabaseTask(6, notifyDao, query))
        .observe(this, new ObservedCallback(this, 1));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  /** Opens a message of the inbox (MessageDetailsActivity marks it read). */
  @Override
  public final void openMessage(Notify notification) {
    // The extra key must match the "NOTIFICATION" key that MessageDetailsActivity reads, or that
    // screen throws on launch.
    startActivity(new Intent(this, MessageDetailsActivity.class).putExtra("NOTIFICATION", notification));
  }

}
