package sampling;

import java.util.List;

/**
 * Maps a list to a SamplingDecision; AlwaysOnSampler ignores the list entirely.
 */
public abstract class Sampler {

  public abstract SamplingDecision shouldSample(List list);
}
