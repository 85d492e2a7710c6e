/*
 * One class serving two roles, chosen by the constructor. Built from an Android Context, it is a
 * lazily created singleton that shuts down the engine and broadcasts errors. Built from a
 * Formatter or another ParserContext, it carries the locale, number symbols, calendar system, zone
 * and a stack of ParsedFrame objects for date parsing. The parsing methods read and write the top
 * frame of that stack and compare characters with or without case according to caseSensitive.
 * Fields are untyped Objects whose real type depends on the constructor used, so the parsing
 * methods need a parsing instance.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import au.com.melmeren.model.RemoteConfig;
import broadcast.LocalBroadcaster;
import checks.Preconditions;
import chrono.CalendarSystem;
import app.error.Action;
import config.RemoteConfigStore;
import format.Formatter;
import format.NumberSymbols;
import format.ParsedFrame;
import temporal.DateField;
import temporal.StandardDateField;
import time.ZoneRef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ParserContext {


    /**
     * Set by getInstance and cleared at the end of shutdown.
     */
    public static ParserContext instance;
    // 0 when holding engine state, 1 when holding date parsing state
    public final int kind;
    /**
     * A CopyOnWriteArrayList in engine instances, the ZoneRef in parsing instances.
     */
    public final Serializable listeners;
    /**
     * An Android Context in engine instances, a Locale in parsing instances.
     */
    public Object context;
    public boolean parsed;
    public Object numberSymbols;
    public boolean caseSensitive;
    /**
     * An ArrayList of ParsedFrame in parsing instances; null in engine instances.
     */
    public Object stack;

    public Object calendarSystem;


    public ParserContext(Context context){
        this.kind = 0;
        this.context = context;
        this.caseSensitive = true;
        this.listeners = new CopyOnWriteArrayList();
        this.parsed = false;
    }

    /**
     * The context passed on the first call is kept, and later contexts are ignored until shutdown
     * clears the instance. The check is unsynchronised, so concurrent first calls can each build
     * an instance.
     */
    public static ParserContext getInstance (Context context){
        if(instance == null){
            instance = new ParserContext(context);
        }

        return instance;
    }

    /**
     * Steps in order: log, broadcast the stopped intent, and stop each service named in the
     * Services preference. Then disable the engine component, clear engine listeners, post the
     * status notification, drop the singleton and run the callback.
     */
    public final void shutdown(final Action callback)
    {
        FileLog.log((Context)this.context, "Shutting down ControlEngine", true);
        final Intent intent = new Intent("bluedot_point_service_stopped");
        LocalBroadcaster.getInstance((Context)this.context).send(intent);
        final Set<String> set = LocationPrefsStore.Companion.getInstance((Context)this.context).prefs.getStringSet("Services", (Set)null);
        if (set != null) {
            for (final String s : set) {
                try {
                    // An unknown class name is printed and skipped, so the remaining services are
                    // still stopped.
                    final Class<?> forName = Class.forName(s);
                    ((Context)this.context).stopService(new Intent((Context)this.context, (Class)forName));
                }
                catch (ClassNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        }
        EngineManager engineManager = EngineManager.getInstance((Context)this.context);
        Context engineContext = engineManager.context;
        if (engineContext != null) {
            // State 2 is COMPONENT_ENABLED_STATE_DISABLED and flag 1 is DONT_KILL_APP, so the
            // component is disabled without killing the process.
            engineContext.getPackageManager().setComponentEnabledSetting(engineManager.componentName, 2, 1);
        }
        if (EngineManager.instance != null) {
            CopyOnWriteArrayList engineListeners = EngineManager.listeners;
            if (engineListeners != null) {
                engineListeners.clear();
            }
            new ArrayList<>();
        }
        if (engineManager.statusListener != null) {
            // Posted to the main looper, so when shutdown runs on the main thread this task runs
            // after shutdown has returned.
            new Handler(Looper.getMainLooper()).post(new androidx.activity.b_2(engineManager, 11));
        }
        instance = null;
        // Runs after instance is cleared, so a getInstance call from the callback builds a new
        // instance.
        callback.invoke();
    }

    public final void broadcastError(ParcelableState error)
    {
        final Intent intent = new Intent("bluedot_point_service_error");
        intent.putExtra("bluedot_error", error);
        LocalBroadcaster.getInstance((Context)this.context).send(intent);
    }

    /**
     * Without case sensitivity it accepts equal chars, chars equal after upper-casing, or chars
     * equal after lower-casing; for example 'a' and 'A' match.
     */
    public final boolean charsMatch(char ch1, char ch2) {
        if (this.caseSensitive) {
            return ch1 == ch2;
        }
        return ch1 == ch2 || Character.toUpperCase(ch1) == Character.toUpperCase(ch2) || Character.toLowerCase(ch1) == Character.toLowerCase(ch2);
    }

    public final ParsedFrame peekFrame() {
        // Throws IndexOutOfBoundsException on an empty stack; both parsing constructors push one
        // frame.
        return (ParsedFrame) ((ArrayList) this.stack).get(((ArrayList) this.stack).size() - 1);
    }

    /**
     * Never returns null: a missing context or nothing stored yields a default RemoteConfig.
     */
    public final RemoteConfig getRemoteConfig() {
        Context context = (Context) this.context;
        if (context == null) {
            return (RemoteConfig) new RemoteConfig();
        }
        RemoteConfig config = RemoteConfigStore.load(context);
        if (config == null) {
            return (RemoteConfig) new RemoteConfig();
        }
        return config;
    }


    /**
     * With removeSecond the top frame survives and replaces its parent, which needs at least two
     * frames on the stack.
     */
    public final void popFrame(boolean removeSecond) {
        if (removeSecond) {
            // remove the frame before the top-most frame
            ((ArrayList) this.stack).remove(((ArrayList) this.stack).size() - 2);
        } else {
            // remove the top-most frame
            ((ArrayList) this.stack).remove(((ArrayList) this.stack).size() - 1);
        }
    }

    public final Long getFieldValue(StandardDateField field) {
        // Null when the top frame holds no value for the field.
        return (Long) peekFrame().fieldValues.get(field);
    }

    public final void setZone(ZoneRef zone) {
        Preconditions.requireArgument(zone, "zone");
        peekFrame().zone = zone;
    }

    /**
     * The new value is stored even on conflict. For example, a stored 5 and a new 5 give
     * successPos, while a stored 5 and a new 6 with errorPos 3 give ~3 = -4.
     */
    public final int setParsedField(DateField field, long value, int errorPos, int successPos) {
        Preconditions.requireArgument(field, "field");
        Long previous = (Long) peekFrame().fieldValues.put(field, value);
        // a conflicting earlier value is reported as a failure at errorPos
        return previous != null && previous.longValue() != value ? ~errorPos : successPos;
    }

    public final boolean regionMatches(CharSequence cs, int thisStart, CharSequence substring, int start, int length) {
        // Rejects overrunning ranges first: for "abc" with thisStart 2 and length 2, 4 > 3 gives
        // false. Negative offsets are not checked.
        if (((thisStart + length) > cs.length()) || ((start + length) > substring.length())) {
            return false;
        }
        if (this.caseSensitive) {
            for (int i = 0; i < length; i++) {
                if (cs.charAt(thisStart + i) != substring.charAt(start + i)) {
                    return false;
                }
            }
            return true;
        }
        // Case-insensitive path, using the same three-way test as charsMatch.
        for (int i = 0; i < length; i++) {
            char ch1 = cs.charAt(thisStart + i);
            char ch2 = substring.charAt(start + i);
            if (ch1 != ch2 && Character.toUpperCase(ch1) != Character.toUpperCase(ch2) && Character.toLowerCase(ch1) != Character.toLowerCase(ch2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                // Parsing instances show their top frame; engine instances have no stack and use
                // Object.toString.
                return peekFrame().toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds a parsing instance with the formatter's locale, symbols, calendar and zone. The zone
     * goes into the listeners field, and one empty frame is pushed after all fields are set.
     */
    public ParserContext(Formatter formatter) {
        kind = 1;
        caseSensitive = true;
        parsed = true;
        ArrayList list = new ArrayList<>();
        stack = list;
        context = formatter.locale;
        numberSymbols = formatter.numberSymbols;
        calendarSystem = formatter.calendarSystem;
        listeners = formatter.zone;
        list.add(new ParsedFrame(this));
    }

    /**
     * Copies the other parser's settings, including caseSensitive and parsed, but not its frames,
     * and starts with one fresh frame. The casts require other to be a parsing instance.
     */
    public ParserContext(ParserContext other) {
        kind = 1;
        caseSensitive = true;
        parsed = true;
        ArrayList list = new ArrayList<>();
        stack = list;
        context = (Locale) other.context;
        numberSymbols = (NumberSymbols) other.numberSymbols;
        calendarSystem = (CalendarSystem) other.calendarSystem;
        listeners = (ZoneRef) other.listeners;
        caseSensitive = other.caseSensitive;
        parsed = other.parsed;
        list.add(new ParsedFrame(this));
    }

}
