/*
 * Subclasses supply only the Random, and each draw fetches it again through getRandom.
 */
package random;

import java.util.Random;

/**
 * Draws from a java.util.Random that a subclass supplies.
 */
public abstract class RandomSource extends RandomBase {
    public abstract Random getRandom();

    /**
     * For bitCount 0, Java treats a shift by 32 as a shift by 0, so only the zero mask makes the
     * result 0.
     */
    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of one draw; 0 bits give 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
