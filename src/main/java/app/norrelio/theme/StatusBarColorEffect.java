/*
 * Applies one status-bar request when invoked. It first sets the light-status-bar flag on the
 * controller's insets controller. If the controller has a window, it then writes the status-bar
 * color, passing it through the default light-content transform when the light flag was requested
 * but did not take hold.
 */
package app.norrelio.theme;

import android.view.Window;

import app.sizing.ColorTransform;

import checks.Preconditions;

import core.Unit;

import functions.Function0;

import graphics.ColorValue;

import insets.InsetsController;

import lambdas.Lambda;

import systemui.SystemUiController;
import systemui.SystemUiDefaults;

public final class StatusBarColorEffect extends Lambda implements Function0 {
    public final SystemUiController colorHolder;
    public final long color;
    public final boolean lightContent;

    public StatusBarColorEffect(SystemUiController colorSystemBarController, long color, boolean lightContent) {
        this.colorHolder = colorSystemBarController;
        this.color = color;
        this.lightContent = lightContent;
        super(0);
    }

    @Override
    public final Object invoke() {
        ColorTransform lighten = SystemUiDefaults.lightContentTransform;
        SystemUiController colorHolder = this.colorHolder;
        // The default transform is checked here, before any bar state changes, and a null value
        // fails under the given parameter name.
        Preconditions.checkNotNullParameter((Object) lighten, "transformColorForLightContent");
        InsetsController windowController = colorHolder.insetsController;
        boolean lc = this.lightContent;
        windowController.setLightStatusBars(lc);
        Window window = colorHolder.window;
        // With no window, only the light flag changes. When lc is false the condition
        // short-circuits, so the stored color goes through a_2.k unchanged and isLightStatusBars
        // is never asked.
        if (window != null) {
            long systemBarColor = this.color;
            // When light status bars were requested but did not take effect, the color is transformed instead
            window.setStatusBarColor(androidx.compose.ui.graphics.a_2.k(lc && !windowController.impl.isLightStatusBars()
                    ? ((ColorValue) lighten.invoke(new ColorValue(systemBarColor))).value
                    : systemBarColor));
        }
        return Unit.INSTANCE;
    }
}
