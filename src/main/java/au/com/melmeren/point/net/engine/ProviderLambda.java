/*
 * Packs many zero-argument lambdas into one class. id picks the body in invoke, and value is the
 * captured object, cast to whatever that body needs, so a wrong value for an id fails with
 * ClassCastException. Ids 1, 2 and 4 to 15 go through viewModel to reach a store from
 * ViewModelFactories, and ids 19 and 21 go through getCertificates. The rest run inline in invoke,
 * and every id above 21 takes invoke's default branch.
 */
package au.com.melmeren.point.net.engine;

import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.home.HomeFragment;
import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;
import com.evvemex.aasmartfuel.ui.rewards.RewardsExtendedFaqFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardConnectAccountFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardOneOffLandingFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardOneOffSuccessFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardEnabledFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerMainFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerOneOffRewardFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberRewardGiftCardFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberRewardPendingGiftCardFragment;
import com.evvemex.aasmartfuel.ui.webview.YIRWebViewActivity;

import app.ui.common.ViewModelFactories;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Several no-argument lambdas sharing one class; {@code id} selects the body. */
@SuppressWarnings("all")
public final class ProviderLambda extends Lambda implements Function0 {

   public final int id;
   public final Object value;
   
   public ProviderLambda(Object value, int id) {
      super(0);
      this.id = id;
      this.value = value;
   }
   
   /**
    * Ids 1 and 15 return the shared store after a null check on the DashboardActivity or
    * YIRWebViewActivity held in value. Ids 2 and 4 to 14 each ask storeOf for the store of their
    * own fragment type.
    */
   public final androidx.lifecycle.f1_2 viewModel() {
      int id = this.id;
      Object value = this.value;
      switch (id) {
         case 1: {
            DashboardActivity activity = (DashboardActivity) value;
            Intrinsics.checkNotNullParameter(activity, "<this>");
            return (androidx.lifecycle.f1_2) ViewModelFactories.sharedStore.getValue();
         }
         case 2:
            return ViewModelFactories.storeOf((HomeFragment) value);
         case 4:
            return ViewModelFactories.storeOf((NewRewardsFragment) value);
         case 5:
            return ViewModelFactories.storeOf((RewardsExtendedFaqFragment) value);
         case 6:
            return ViewModelFactories.storeOf((RewardConnectAccountFragment) value);
         case 7:
            return ViewModelFactories.storeOf((RewardOneOffLandingFragment) value);
         case 8:
            return ViewModelFactories.storeOf((RewardOneOffSuccessFragment) value);
         case 9:
            return ViewModelFactories.storeOf((RewardPartnerAutomaticRewardEnabledFragment) value);
         case 10:
            return ViewModelFactories.storeOf((RewardPartnerAutomaticRewardFragment) value);
         case 11:
            return ViewModelFactories.storeOf((RewardPartnerMainFragment) value);
         case 12:
            return ViewModelFactories.storeOf((RewardPartnerOneOffRewardFragment) value);
         case 13:
            return ViewModelFactories.storeOf((UberRewardGiftCardFragment) value);
         case 14:
            return ViewModelFactories.storeOf((UberRewardPendingGiftCardFragment) value);
         default: {
            YIRWebViewActivity activity = (YIRWebViewActivity) value;
            Intrinsics.checkNotNullParameter(activity, "<this>");
            return (androidx.lifecycle.f1_2) ViewModelFactories.sharedStore.getValue();
         }
      }
   }
   
   /**
    * Id 19 returns value itself as the list, without copying it. Any other id, in practice 21,
    * calls a() on value and builds a new list, casting each element to X509Certificate, so a
    * certificate of another type throws ClassCastException.
    */
   public final List getCertificates() {
      int id = this.id;
      Object value = this.value;
      switch (id) {
         case 19:
            return (List) value;
         default: {
            Iterable certificates = (Iterable) ((mk.n_2) value).a();
            ArrayList list = new ArrayList<>(mj.o_2.y0(certificates));
            for (Certificate certificate : (Iterable<Certificate>) certificates) {
               list.add((X509Certificate) certificate);
            }
            return list;
         }
      }
   }
   
   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      int id = this.id;
      Object result = null;
      Object value = this.value;
      switch (id) {
         case 0: {
            // Reports whether the ServiceManagerWorker for the registrar's context currently has
            // active work, returned as a boxed Boolean.
            ServiceManagerWorker worker = ServiceManagerWorker.getInstance(((ProcessLifecycleRegistrar) value).context);
            Intrinsics.checkNotNullExpressionValue(worker, "ServiceManagerWorker.getInstance(context)");
            return worker.activeWork != null;
         }
         case 1:
         case 2:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
            return viewModel();
         // Calls h() on value only for its effect and yields Unit.
         case 3:
            ((a9.c_2) value).h();
            return unit;
         case 16: {
            // A state of any other type yields null, because result starts as null.
            w.m0_2 state = (w.m0_2) value;
            oi.j_2 layoutInfo;
            if (state instanceof oi.j_2) {
               layoutInfo = (oi.j_2) state;
            } else {
               layoutInfo = null;
            }
            return layoutInfo != null ? (Integer) layoutInfo.f.getValue() : result;
         }
         case 17: {
            oi.b_2 layout = (oi.b_2) value;
            // If no item qualifies, result stays null. A later qualifying item replaces an earlier
            // one, so the order of the items decides which one is returned.
            mj.r_2 items = mj.s_2.C0((Iterable) layout.a.f().f());
            oi.a_2 filter = oi.a_2.j;
            // Keeps the last item whose offset does not pass the snap offset
            for (Iterator iterator = new fk.l_2(1, filter, items).iterator(); iterator.hasNext();) {
               Object next = iterator.next();
               oi.c_2 item = (oi.c_2) next;
               if (item.a.a <= ((Number) layout.b.invoke(layout, item)).intValue()) {
                  result = next;
               }
            }
            return (oi.c_2) result;
         }
         // Returns the captured value unchanged.
         case 18:
            return value;
         case 19:
            return getCertificates();
         case 20:
            return ((qk.f_2) value).d.f();
         case 21:
            return getCertificates();
         default: {
            // An IOException from the call is not thrown on; it is handed to the connection's b
            // method, and Unit is returned in both cases.
            tk.q_2 connection = (tk.q_2) value;
            try {
               connection.z.A(2, 0, false);
            } catch (IOException e) {
               connection.b(e);
            }
            return unit;
         }
      }
   }
}
