// Stands for the monitoring SDK's sampler: takes a sample with the given probability.
package memory;

import java.util.Random;

public class RateSampler {
    public final Random random;

    public RateSampler(Random random) {
        this.random = random;
    }

    public boolean shouldSample(float rate) {
        return rate >= 1f || (rate > 0f && random.nextFloat() < rate);
    }
}
