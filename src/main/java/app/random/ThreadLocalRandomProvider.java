/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread draws from its own generator
 * without contention.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.BaseRandom;

public final class ThreadLocalRandomProvider extends BaseRandom {

    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
