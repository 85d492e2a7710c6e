/*
 * Keeps a navigation bar's checked menu item in step with the current destination by listening for
 * destination changes on a NavController. The bar is held through a weak reference so this
 * listener does not keep the view alive. Once that reference has been cleared, the next
 * destination change makes the listener unregister itself from the controller it was built with.
 */
package ui.nav;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class NavMenuSyncer implements NavController.OnDestinationChangedListener {
  public final WeakReference viewRef;

  public final NavController controller;

  public NavMenuSyncer(WeakReference viewWeakReference, NavController controller) {
    this.viewRef = viewWeakReference;
    this.controller = controller;
  }

  public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    Intrinsics.checkNotNullParameter(controller, "controller");
    Intrinsics.checkNotNullParameter(destination, "destination");
    NavigationBarView view = (NavigationBarView) viewRef.get();
    if (view == null) {
      // The view is gone, so stop listening to the controller this syncer was created with.
      this.controller.removeOnDestinationChangedListener(this);
      return;
    }
    // Floating destinations such as dialogs leave the current selection unchanged, because they
    // overlay the screen instead of replacing it.
    if (destination instanceof FloatingWindow) return;
    Menu menu = view.getMenu();
    Intrinsics.checkNotNullExpressionValue(menu, "view.menu");
    // Checks each item whose id matches the destination or one of its parent graphs; items that
    // don't match are never unchecked by this loop.
    for (int i = 0, n = menu.size(); i < n; i++) {
      MenuItem item = menu.getItem(i);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
      if (NavigationUI.matchDestination$navigation_ui_release(destination, item.getItemId())) item.setChecked(true);
    }
  }
}
