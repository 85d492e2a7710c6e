/*
 * Declares no methods and is used only as a type.
 */
package au.com.melmeren.point.net.engine;

public interface EngineListener {
}
