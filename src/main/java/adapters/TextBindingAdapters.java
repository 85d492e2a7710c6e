package adapters;

import android.database.Cursor;
import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.util.ObjectsCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collection;
import java.util.HashSet;

/**
 * Statics that the app's bindings, DAOs and criteria call: data binding's text adapters, Room's cursor and
 * query helpers, HTML text, a Play services task result and two equality helpers. Each member hands on to
 * the library that does the work.
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    // --- data binding: TextView text and two-way listeners -------------------------------------------------

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }

    public static void setTextAttrChanged(TextView view, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, textAttrChanged);
    }

    public static void setChangeListener(TextView view, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, textAttrChanged);
    }

    public static void setTextChangeListener(TextView view, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, textAttrChanged);
    }

    public static void setTextChangedListener(TextView view, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, textAttrChanged);
    }

    // --- HTML text ---------------------------------------------------------------------------------------------

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned getHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    public static Spanned toLinkText(String html) {
        return fromHtml(html);
    }

    // --- Room ----------------------------------------------------------------------------------------------------

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }

    public static void prepareMigration(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }

    // --- Play services tasks ----------------------------------------------------------------------------------

    public static <T> void setResultOrError(Status status, T result, TaskCompletionSource<T> task) {
        TaskUtil.setResultOrApiException(status, result, task);
    }

    // --- equality ------------------------------------------------------------------------------------------

    public static boolean objectsEqual(Object first, Object second) {
        return ObjectsCompat.equals(first, second);
    }

    public static boolean equalSets(Collection<?> first, Collection<?> second) {
        return second != null && new HashSet<>(first).equals(new HashSet<>(second));
    }
}
