/*
 * Decides, call by call, whether to keep some work. Rates are read from policy.state every time,
 * so a newly applied config takes effect at once.
 */
package app.bridge;

import app.network.HttpPolicy;
import java.util.Random;

/** The monitor's sampler; its rates come from the network config HttpPolicy holds. */
public final class SessionManager {
    public final HttpPolicy policy;
    public final Random random = new Random();

    public SessionManager(HttpPolicy policy) {
        this.policy = policy;
    }

    public float sampleRate() {
        return policy.state.samplingRate;
    }

    /** Rate is a percentage: 100 keeps all, 0 none. */
    public boolean shouldSample(float rate) {
        // Example: with a rate of 25, a call is kept when nextFloat()*100 falls below 25, which is
        // about one call in four. A negative rate keeps none.
        return rate >= 100f || (rate > 0f && random.nextFloat() * 100f < rate);
    }

    public boolean isSampled(String spanName) {
        return shouldSample(sampleRate());
    }

    public boolean shouldTrackJourney(String sessionId) {
        return shouldSample(policy.state.journeySamplingRate);
    }
}
