/*
 * Lists the members of the user's group through GroupListViewModel. onCreate binds the layout,
 * seeds the view model's state with the user parsed from the "user" JSON stored in default shared
 * preferences, and wires observers for the loading, error and members streams plus four click
 * listeners. On every onResume it sets loading to true and fetches the members in the background,
 * passing the user's card number part, device id part and security hash. A GroupMembersCallback
 * tied to the view model receives the result on the main thread, and its subscription is kept in
 * the view model's disposables. onCreate must therefore fill state before onResume reads it.
 */
package com.evvemex.aasmartfuel.ui.group;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import app.api.ServiceHolder;
import app.databinding.GroupListBaseBinding;
import app.groups.GroupListObserver;
import app.groups.GroupItemListener;
import app.groups.GroupListViewModel;
import app.groups.GroupMembersCallback;
import app.groups.GroupMenuClickListener;
import json.JsonParser;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import support.RequestBodies;
import kotlin.jvm.internal.Reflection;
import app.util.StringBuilderUtils;
import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

import java.util.List;
import java.util.Objects;

/**
 * View to list group members
 */
public final class GroupListActivity extends AppCompatActivity
    implements GroupItemListener {

  /**
   * Creates GroupListViewModel lazily on the first getValue, from a store producer, a factory
   * producer and an initializer that each receive this activity and a fixed index.
   */
  public final ViewModelLazy viewModel$delegate;

  public List groupList;

  public GroupListBaseBinding binding;
  public boolean isEditing;

  public GroupListActivity() {
    final ViewModelDelegate factoryProducer =
        new ViewModelDelegate(this, 9);
    final ViewModelDelegate viewModelStoreProducer =
        new ViewModelDelegate(this, 10);
    viewModel$delegate = new ViewModelLazy<GroupListViewModel>(Reflection.getOrCreateKotlinClass(GroupListViewModel.class), viewModelStoreProducer,
        factoryProducer,
        new ViewModelFactoryInitializer(this, 5));
  }

  /**
   * The first call creates the view model or gets the one kept for this activity; the cast is
   * needed because the delegate field is a raw ViewModelLazy.
   */
  public final GroupListViewModel getViewModel() {
    return (GroupListViewModel) viewModel$delegate.getValue();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_group_list);

    Toolbar toolbar = binding.toolbar;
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

    binding.groupsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    // State has to be non-null by the time onResume runs, because there requireNonNull throws a
    // NullPointerException if the preference parse left it empty.
    getViewModel().state.setValue((User) new JsonParser().fromJson(User.class,
      PreferenceManager.getDefaultSharedPreferences(this).getString("user",
          null)));

    // One observer class serves all three streams, and the second argument selects which reaction
    // each instance performs.
    getViewModel().loading.observe(this, new GroupListObserver(this, 0));
    getViewModel().error.observe(this, new GroupListObserver(this, 1));
    getViewModel().members.observe(this, new GroupListObserver(this, 2));

    // The index given to each GroupMenuClickListener selects that button's action, so it must stay
    // unique across the four views.
    binding.editGroupButton.setOnClickListener(new GroupMenuClickListener(this, 0));
    binding.cardholderButton
        .setOnClickListener(new GroupMenuClickListener(this, 1));
    binding.addCardholderButton
        .setOnClickListener(new GroupMenuClickListener(this, 2));
    binding.learnMoreText
        .setOnClickListener(new GroupMenuClickListener(this, 3));
  }

  @Override
  public final void onResume() {
    super.onResume();
    final GroupListViewModel viewModel = getViewModel();
    // Loading is raised before the request starts, so observers see progress while the members are
    // being fetched.
    viewModel.loading.setValue(Boolean.TRUE);
    // A NullPointerException here means onCreate did not store a user in state.
    final User user = (User) Objects.requireNonNull(viewModel.state.getValue());
    // loads the group members in the background and delivers them on the main thread
    final Single request = ServiceHolder.apiClient.getValue()
        .listGroupMembers(StringBuilderUtils.cardNumberPart(user, null),
            StringBuilderUtils.deviceIdPart(user, null),
            RequestBodies.create(Objects.requireNonNull(user.getSecurityHash()), null))
        .subscribeOn(Schedulers.io());
    final Single single =
        request.observeOn(AndroidSchedulers.mainThread());
    // The callback gets the view model, which lets it write the response or failure into the view
    // model's streams.
    final GroupMembersCallback callback = new GroupMembersCallback(viewModel, 0);
    single.subscribe(callback);
    // Storing the callback in the view model's disposables ties the subscription's lifetime to
    // that container.
    viewModel.disposables.add(callback);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  public static final int DEFAULT_VALUE = 0;

}
