/*
 * Mutable serializable box holding a single float that can be changed in place.
 */
package au.com.melmeren.point.net.engine;

import java.io.Serializable;

public final class FloatHolder implements Serializable {

   public float value;

   public FloatHolder(float value) {
      this.value = value;
   }
}
