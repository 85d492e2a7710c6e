/*
 * Pairs a type with its factory object in two final fields set by the constructor.
 */
package app.typecache;

import i7.d_2;

public final class TypeFactoryPair {

	public final d_2 factory;

	public final Class type;

	public TypeFactoryPair(Class type, d_2 factory) {
		this.type = type;
		this.factory = factory;
	}
}
