/*
 * Supplies one criterion value from a ZoneRuleEngine, chosen by kind.
 */
package au.com.melmeren.point.net.engine;

import java.util.Date;

import app.criteria2.CriterionSource;

public final class LocationSupplier implements CriterionSource {

   public final int kind;
   public final ZoneRuleEngine owner;

   public LocationSupplier(ZoneRuleEngine owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object getCriterion() {
      int kind = this.kind;
      ZoneRuleEngine owner = this.owner;
      Object criterion;
      // Kind 0 returns the engine's activeFences object itself. Every other kind, for example 1,
      // returns a new Date built from lastLocationTime as read at that moment.
      switch(kind) {
      case 0:
         criterion = owner.activeFences;
         break;
      default:
         criterion = new Date(owner.lastLocationTime);
      }

      return criterion;
   }
}
