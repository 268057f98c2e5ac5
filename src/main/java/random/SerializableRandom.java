/*
 * Default random instance with no fields of its own. Every draw is handed to the shared source
 * chosen in RandomBase.
 */
package random;

import java.io.Serializable;

public final class SerializableRandom extends RandomBase implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return RandomBase.IMPL.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomBase.IMPL.nextInt();
    }

    @Override
    public final int nextInt(int from, int until) {
        return RandomBase.IMPL.nextInt(from, until);
    }
}
