package ui.nav;

import a4.a0_2;
import a4.d_2;
import a4.e0_2;
import a4.t_2;

import android.view.Menu;
import android.view.MenuItem;

import com.facebook.imagepipeline.nativecode.b_2;

import java.lang.ref.WeakReference;

import ne.k_2;

import pd.c_2;

public final class NavMenuSyncer {
  public final WeakReference viewRef;

  public final t_2 controller;

  public NavMenuSyncer(WeakReference viewWeakReference, e0_2 controller) {
    this.viewRef = viewWeakReference;
    this.controller = controller;
  }

  public final void onDestinationChanged(t_2 controller, a0_2 destination) {
    c_2.m(controller, "controller");
    c_2.m(destination, "destination");
    k_2 view = (k_2) viewRef.get();
    if (view == null) {
      // The view is gone, so stop listening to the controller this syncer was created with.
      this.controller.p.remove(this);
      return;
    }
    if (destination instanceof d_2) return;
    Menu menu = view.getMenu();
    c_2.l(menu, "view.menu");
    for (int i = 0, n = menu.size(); i < n; i++) {
      MenuItem item = menu.getItem(i);
      c_2.i(item, "getItem(index)");
      if (b_2.u(destination, item.getItemId())) item.setChecked(true);
    }
  }
}
