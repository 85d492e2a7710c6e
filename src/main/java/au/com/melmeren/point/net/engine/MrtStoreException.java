/*
 * The checked exception saveMrtZone throws when SQLite reports a failed replace.
 */
package au.com.melmeren.point.net.engine;

public final class MrtStoreException extends Exception {
   public MrtStoreException() {
      super("Unable to store mrt data");
   }
}
