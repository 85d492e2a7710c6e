/*
 * Supplies random integers and a Random backed by ThreadLocalRandom, so each calling thread draws
 * from its own generator.
 */
package random;

import platformrandom.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import checks.Preconditions;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final int nextInt(int from, int until) {
        // from is inclusive and until exclusive; ThreadLocalRandom throws IllegalArgumentException
        // unless from is less than until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkNotNullValue(current, "current()");
        return current;
    }
}
