/*
 * Pairs a type with its handler object in two final fields set by the constructor.
 */
package app.typecache;

import i7.o_2;

public final class TypeHandlerBinding {

	public final o_2 handler;

	public final Class type;

	public TypeHandlerBinding(Class type, o_2 handler) {
		this.type = type;
		this.handler = handler;
	}
}
