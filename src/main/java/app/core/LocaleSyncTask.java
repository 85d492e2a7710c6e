/*
 * On API 33 and later, moves the app's stored locale choice into the platform's per-app locale
 * setting once. The enabled state of the AppCompat AppLocalesMetadataHolderService component marks
 * whether this has been done. The task reads the locales the platform already holds, either
 * through the first live context registered in AppLocaleState or from AppLocaleState's default
 * result. It writes the stored tags only if that list is empty, then enables the component so
 * later runs skip the work. AppLocaleState.synced is set at the end on every path.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import support.AppLocaleSupport;
import adapters.TextBindingAdapters;
import locales.LocaleListHolder;
import locales.LocaleListResult;

import java.lang.ref.WeakReference;
import java.util.Iterator;

// On API 33+, copies the stored app locales to the framework once and then enables the metadata holder service.
public final class LocaleSyncTask implements Runnable {
    /**
     * Used to build the component name and to reach both the package manager and the locale
     * service.
     */
    public final Context context;

    public LocaleSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = this.context;
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // 1 is COMPONENT_ENABLED_STATE_ENABLED; any other state, including the default, means
            // the copy has not happened yet.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                LocaleListResult currentLocales;
                if (AppLocaleSupport.usesFrameworkLocales()) {
                    Object systemService;
                    // Takes the locale service from the first holder whose weak reference and
                    // context are both still live. Cleared entries are skipped, and if none remain
                    // the list counts as empty.
                    Iterator it = AppLocaleState.contextRefs.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            LocaleContextHolder localeContextHolder = (LocaleContextHolder) ((WeakReference) it.next()).get();
                            if (localeContextHolder != null) {
                                Context context2 = localeContextHolder.context;
                                if (context2 != null) {
                                    systemService = context2.getSystemService("locale");
                                    break;
                                }
                            }
                        } else {
                            systemService = null;
                            break;
                        }
                    }
                    if (systemService != null) {
                        LocaleList config = LocaleApi.getLocales(systemService);
                        currentLocales = new LocaleListResult(new LocaleListHolder(config));
                    } else {
                        currentLocales = LocaleListResult.EMPTY;
                    }
                } else {
                    currentLocales = AppLocaleState.defaultResult;
                    if (currentLocales == null) {
                        currentLocales = LocaleListResult.EMPTY;
                    }
                }
                // Stored tags are written only when the platform list is empty, so a choice
                // already made at the platform level is kept.
                if (currentLocales.localeList.isEmpty()) {
                    String str = TextBindingAdapters.readStoredLocales(context);
                    Object systemService = context.getSystemService("locale");
                    if (systemService != null) {
                        LocaleApi.setLocales(systemService, LanguageTags.forLanguageTags(str));
                    }
                }
                // Flag 1 is DONT_KILL_APP, so the process keeps running. This step runs even when
                // nothing was written, which still marks the copy as done.
                context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        // Also reached below API 33 and when the component was already enabled.
        AppLocaleState.synced = true;
    }
}
