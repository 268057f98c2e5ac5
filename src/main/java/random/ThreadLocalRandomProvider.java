/*
 * Supplies the Random kept by randomHolder and fails fast if the holder returns null; each call
 * goes through the holder's get.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

import app.throttle.ThreadLocalHolder;

public final class ThreadLocalRandomProvider extends RandomSource {
    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(1);

    @Override
    public final Random getRandom() {
        Object random = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return (Random) random;
    }
}
