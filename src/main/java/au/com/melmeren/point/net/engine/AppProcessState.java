/*
 * Process states of the app, each written by Moshi as the lowercase name in its Json annotation.
 */
package au.com.melmeren.point.net.engine;

import com.squareup.moshi.Json;

public enum AppProcessState {
   @Json(
      name = "background"
   )
   BACKGROUND,
   @Json(
      name = "foreground"
   )
   FOREGROUND,
   @Json(
      name = "foreground_service"
   )
   FOREGROUND_SERVICE;
}
