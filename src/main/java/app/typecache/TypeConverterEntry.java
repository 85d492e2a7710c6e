/*
 * Groups a type, its element type and a converter in final fields set by the constructor.
 */
package app.typecache;

import i7.n_2;

public final class TypeConverterEntry {

	public final Class type;

	public final Class elementType;

	public final n_2 converter;

	public TypeConverterEntry(Class type, Class elementType, n_2 converter) {
		this.type = type;
		this.elementType = elementType;
		this.converter = converter;
	}
}
