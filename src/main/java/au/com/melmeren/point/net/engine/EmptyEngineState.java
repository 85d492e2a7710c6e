/*
 * An EngineState subclass that adds no fields or behaviour of its own.
 */
package au.com.melmeren.point.net.engine;

import model.EngineState;

public final class EmptyEngineState extends EngineState {
}
