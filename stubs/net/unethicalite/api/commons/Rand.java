// Stand-in for the game client (host program, not served by any registry): random numbers.
package net.unethicalite.api.commons;

import java.util.concurrent.ThreadLocalRandom;

public class Rand {
    /** From min (inclusive) to max (exclusive). */
    public static int nextInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
