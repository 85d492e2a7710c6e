/*
 * Stand-in for the Custom Tabs intent of the androidx.browser library, which the reachable registry
 * does not serve: a browser VIEW intent for one page, with the toolbar colour as an extra that a
 * Custom Tabs browser reads (a plain browser ignores it). Called members only.
 */
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsIntent {
    /** The extra that marks the intent as a Custom Tabs one (no session: null binder). */
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    /** The toolbar colour extra (an ARGB int). */
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    /** Opens the page; a non-activity context starts it as a new task. */
    public void launchUrl(Context context, Uri url) {
        this.intent.setData(url);
        if (!(context instanceof android.app.Activity)) {
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(this.intent);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder() {
            Bundle extras = new Bundle();
            extras.putBinder(EXTRA_SESSION, null);
            this.intent.putExtras(extras);
        }

        public Builder setToolbarColor(int color) {
            this.intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(this.intent);
        }
    }
}
