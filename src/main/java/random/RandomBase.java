/*
 * Draws random ints. Both nextInt methods build on nextBits, and one shared static source is
 * chosen at class load by SDK version.
 */
package random;

import platform.PlatformSupport;

import platformrandom.PlatformThreadRandom;

import sdk.SdkVersion;

public abstract class RandomBase {

    public static final RandomSource IMPL;

    public static final SerializableRandom DEFAULT = new SerializableRandom();

    static {
        PlatformSupport.INSTANCE.getClass();
        Integer sdkVersion = SdkVersion.version;
        // SDK versions below 34 use ThreadLocalRandomProvider; a version of 34 or more, or a null
        // version, uses PlatformThreadRandom.
        IMPL = sdkVersion != null && sdkVersion.intValue() < 34 ? new ThreadLocalRandomProvider() : new PlatformThreadRandom();
    }

    public int nextInt() {
        return nextBits(32);
    }

    public int nextInt(int from, int until) {
        int bits;
        int value;
        if (!(until > from)) {
            throw new IllegalArgumentException(("Random range is empty: [" + from + ", " + until + ").").toString());
        }
        int range = until - from;
        if (range <= 0 && range != Integer.MIN_VALUE) {
            // the range overflowed int: draw until a value falls inside it
            while (true) {
                int candidate = nextInt();
                if (from <= candidate && candidate < until) {
                    return candidate;
                }
            }
        } else {
            // A power-of-two range needs only its bit count: range 8 gives nextBits(3), that is 0
            // to 7. The range [MIN_VALUE, 0) overflows to MIN_VALUE, which also passes this test
            // and uses nextBits(31).
            if (((-range) & range) == range) {
                value = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                // Draws 31-bit values. The sum overflows negative only for draws in the last,
                // incomplete block of range; those are retried so that each remainder is equally
                // likely.
                do {
                    bits = nextInt() >>> 1;
                    value = bits % range;
                } while ((bits - value) + (range - 1) < 0);
            }
            return from + value;
        }
    }

    public abstract int nextBits(int bitCount);
}
