/*
 * Shows one notification passed as the "NOTIFICATION" parcelable and updates its read status in
 * the Room database before filling the view. The update runs on a shared prepared statement inside
 * a transaction. The banner image, subject, date and descriptions are then bound, with escaped
 * line breaks in the long description turned into real ones. The call-to-action button and the
 * terms footer are hidden when their text is null or empty, and both views get click listeners.
 */
package com.evvemex.aasmartfuel.ui.messages.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Notify;

import dao.NotifyDao;
import com.evvemex.aasmartfuel.database.AppDatabase;
import app.databinding.ToolbarDetailBaseBinding;
import details.MessageActionListener;
import ui.passcode.ImageBindingAdapters;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import text.StringUtils;

import java.util.Objects;

public final class MessageDetailsActivity extends AppCompatActivity {

  public Notify notification;

  public ToolbarDetailBaseBinding binding;

  public final ToolbarDetailBaseBinding getBinding() {
    return binding;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this,
        R.layout.activity_message_details);

    setSupportActionBar(getBinding().toolbar);
    setTitle("");
    // enable back button
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Show the action bar
    if (getSupportActionBar() != null) {
      getSupportActionBar().show();
    }

    final Parcelable parcelableExtra =
        getIntent().getParcelableExtra("NOTIFICATION");
    // Launching without the extra throws a NullPointerException here, before any database work.
    Objects.requireNonNull(parcelableExtra);
    notification = (Notify) parcelableExtra;

    final AppDatabase instance = AppDatabase.getInstance(this);
    NotifyDao notifyDao = instance.notifyDao();
    // update the read flag of this notification in the database
    final long id = getNotification().getId();
    final RoomDatabase database = (RoomDatabase) notifyDao.database;
    database.assertNotMainThread();
    // The shared statement is reused by the DAO, so it is returned with release in the finally
    // block even if the update throws.
    final SupportSQLiteStatement statement =
        ((SharedSQLiteStatement) notifyDao.updateReadStatusStatement).acquire();
    // Binding positions must match the placeholders of the DAO's update statement: position 1 gets
    // the read-status value, position 2 the notification id.
    statement.bindString(1, "false");
    statement.bindLong(2, id);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the update back.
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      ((SharedSQLiteStatement) notifyDao.updateReadStatusStatement).release(statement);
    }

    AppCompatImageView bannerImage = getBinding().iconImage;
    ImageBindingAdapters.loadImage(bannerImage, this,
        notification.getNotificationBanner());

    getBinding().noteText.setText(notification.getSubject());
    getBinding().titleText.setText(notification.getMessageDate());
    getBinding().detailText.setText(notification.getDescription());
    // Turns the literal two-character sequences backslash-r and backslash-n into real carriage
    // return and line feed, so text stored as "Hi\nThere" with a literal backslash shows on two
    // lines. The combined \r\n pair is replaced first, then single \r, then single \n.
    getBinding().subtitleText.setText(
        StringUtils.replace(StringUtils.replace(StringUtils.replace(
            notification.getLongDescription(), "\\r\\n", "\r\n"), "\\r", "\r"), "\\n", "\n"));

    // A null or empty call-to-action text hides the button with GONE, which also frees its layout
    // space.
    if (notification.getCTAText() != null && notification.getCTAText()
        .length() != 0) {
      getBinding().actionButton.setText(notification.getCTAText());
    } else {
      getBinding().actionButton.setVisibility(View.GONE);
    }

    // The footer follows the same rule: it shows the terms text only when that text is non-empty,
    // otherwise it is removed from the layout.
    if (notification.getTCText() != null && notification.getTCText()
        .length() != 0) {
      getBinding().footerText.setText(notification.getTCText());
    } else {
      getBinding().footerText.setVisibility(View.GONE);
    }

    // The listener index picks the action: 0 for the call-to-action button, 1 for the footer. A
    // view set to GONE receives no clicks.
    getBinding().actionButton.setOnClickListener(new MessageActionListener(this, 0));
    getBinding().footerText.setOnClickListener(new MessageActionListener(this, 1));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
        onBackPressed();
      }
    return super.onOptionsItemSelected(item);
  }

  public final Notify getNotification() {
    return notification;
  }

  public static final int DEFAULT_VALUE = 0;

}
