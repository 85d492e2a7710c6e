package app.criteria;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared-preferences file in which a capping criterion keeps the timestamps of its child
 * criteria: b(id) opens the file "CountableFilter" + id into d; e holds the editor in use.
 */
public final class CountableFilterStore {
    private final Context context;

    /** The open preferences file. */
    public Object d;

    /** The editor of the file, while one is in use. */
    public Object e;

    public CountableFilterStore(Context context) {
        this.context = context;
    }

    public void b(String name) {
        d = context.getSharedPreferences("CountableFilter" + name, Context.MODE_PRIVATE);
    }
}
