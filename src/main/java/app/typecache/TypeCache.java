/*
 * Records adapters under a key built from three classes, and guards each write with a lock on the
 * entries object.
 */
package app.typecache;

import a8.l_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k7.f0_2;
import k7.q_2;

import app.sdk.util.p_2;

public final class TypeCache {

	// Stored in place of a missing adapter
	public static final f0_2 DEFAULT_VALUE = new f0_2(
			Object.class,
			Object.class,
			Object.class,
			Collections.singletonList(new q_2(
					Object.class,
					Object.class,
					Object.class,
					Collections.emptyList(),
					new p_2(),
					null
			)),
			null
	);

	public final s.b_2 entries = new s.b_2();

	public final AtomicReference cached = new AtomicReference();

	/**
	 * A null adapter is replaced by DEFAULT_VALUE, so each put leaves an entry for its key even
	 * when no adapter is given.
	 */
	public final void put(Class source, Class converter, Class type, f0_2 adapter) {

		l_2 key = new l_2(source, converter, type);

		synchronized (entries) {

			entries.put(
					key,
					(adapter == null) ? DEFAULT_VALUE : adapter
			);
		}
	}
}
