package com.evvemex.aasmartfuel.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.ui.messages.detail.MessageDetailsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** The inbox lists the stored messages unread first; opening one shows it and stores it as read. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class MessagesActivityTest {

    private static Notify message(long id, String unread, String subject) {
        return new Notify(id, unread, "2023-12-0" + id, "", "", subject + " text", subject + "\\nmore", "", "", "", "", subject);
    }

    @Test
    public void unreadMessageComesFirstAndOpeningItMarksItRead() throws Exception {
        AppDatabase database = AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        database.notifyDao().deleteAll();
        database.notifyDao().insertAll(Arrays.asList(message(1, "false", "Old news"), message(2, "true", "Fresh offer")));

        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.messages_recycler_view);
        assertTrue("inbox not filled", SignedIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("Fresh offer", ((TextView) list.getChildAt(0).findViewById(R.id.message_subject_txt)).getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fresh offer", details.getBinding().noteText.getText().toString());
        assertEquals("Fresh offer\nmore", details.getBinding().subtitleText.getText().toString());
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT IsReadFlag FROM Notify WHERE id = 2")) {
            cursor.moveToFirst();
            assertEquals("false", cursor.getString(0));
        }
    }
}
