/*
 * Base type for a remote config outcome; RemoteConfigSuccess and RemoteConfigError extend it.
 */
package au.com.melmeren.point.net.engine;

public abstract class RemoteConfigResult {
}
