package au.com.melmeren.point.net.engine;

import json.JsonName;

/**
 * Serialised with the lowercase names given in JsonName.
 */
public enum AppProcessState {
   @JsonName(
      name = "background"
   )
   BACKGROUND,
   @JsonName(
      name = "foreground"
   )
   FOREGROUND,
   @JsonName(
      name = "foreground_service"
   )
   FOREGROUND_SERVICE;
}
