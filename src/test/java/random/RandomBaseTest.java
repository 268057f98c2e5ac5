/*
 * Checks how RandomBase.nextInt maps drawn bits onto a half-open range [from, to) by scripting
 * nextBits through Scripted, which returns queued values in order and logs each bit count
 * requested, so a test can pin both the result and the exact draws made. Power-of-two spans,
 * rejected biased tails, spans too wide for an int and empty ranges are covered, along with the
 * shared DEFAULT instance and ThreadLocalRandomProvider's per-thread Random.
 */
package random;

import static org.junit.Assert.*;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomBaseTest {
    /** Answers nextBits from a script and records the bit counts asked for. */
    static final class Scripted extends RandomBase {
        final ArrayDeque<Integer> values;
        final StringBuilder asked = new StringBuilder();

        Scripted(Integer... values) {
            this.values = new ArrayDeque<>(Arrays.asList(values));
        }

        @Override
        public int nextBits(int bitCount) {
            asked.append(bitCount).append(' ');
            // ArrayDeque.removeFirst throws NoSuchElementException once the script is used up, so
            // a test that draws more often than scripted fails instead of getting an invented
            // value.
            return values.removeFirst();
        }
    }

    @Test
    public void powerOfTwoSpanTakesExactlyItsBits() {
        Scripted random = new Scripted(5);
        // Span 18 - 10 = 8 is 2^3, so one 3-bit draw of 5 is added straight to 10, giving 15 with
        // no rejection step.
        assertEquals(15, random.nextInt(10, 18));
        assertEquals("3 ", random.asked.toString());
    }

    @Test
    public void otherSpansRejectTheBiasedTail() {
        // 0x7FFFFFFF >>> 1 lands in the incomplete last block of span 10 and is drawn again.
        Scripted random = new Scripted(-1, 46);
        // Values from 2147483640 up form the incomplete block; the second draw, 46, shifted down
        // one bit is 23, 23 mod 10 is 3, and adding the lower bound 3 gives 6.
        assertEquals(3 + 23 % 10, random.nextInt(3, 13));
        assertEquals("32 32 ", random.asked.toString());
    }

    @Test
    public void overflowingSpanDrawsUntilInside() {
        Scripted random = new Scripted(Integer.MIN_VALUE, 7);
        // The span, 2^32 - 2, does not fit an int, so raw draws serve as values: MIN_VALUE lies
        // just below the lower bound and is drawn again, while 7 is kept.
        assertEquals(7, random.nextInt(Integer.MIN_VALUE + 1, Integer.MAX_VALUE));
    }

    @Test
    public void emptyRangeThrows() {
        // The script is empty, so the exception must come before any draw; the message shows the
        // upper bound is excluded.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new Scripted().nextInt(4, 4));
        assertEquals("Random range is empty: [4, 4).", e.getMessage());
    }

    @Test
    public void sharedRandomStaysInRange() {
        for (int i = 0; i < 200; i++) {
            int value = RandomBase.DEFAULT.nextInt(-3, 4);
            assertTrue(value >= -3 && value < 4);
        }
    }

    @Test
    public void threadLocalProviderGivesEachThreadItsOwnRandom() throws Exception {
        ThreadLocalRandomProvider provider = new ThreadLocalRandomProvider();
        Random mine = provider.getRandom();
        assertSame(mine, provider.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(provider.getRandom()));
        thread.start();
        thread.join();
        assertNotNull(other.get());
        assertNotSame(mine, other.get());
        int bits = provider.nextBits(4);
        assertTrue(bits >= 0 && bits < 16);
    }
}
