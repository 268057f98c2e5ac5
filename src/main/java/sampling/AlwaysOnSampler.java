package sampling;

import U6.RecordAndSample;

import java.util.List;

public final class AlwaysOnSampler extends Sampler {
  /**
   * Returns RecordAndSample.INSTANCE for every list, whatever it holds; all instances compare equal and
   * share one hash code.
   */
  @Override
  public final SamplingDecision shouldSample(List list) {
    return RecordAndSample.INSTANCE;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof AlwaysOnSampler)) {
      return false;
    }
    RecordAndSample decision = RecordAndSample.INSTANCE;
    return decision.equals(decision);
  }

  @Override
  public final int hashCode() {
    return RecordAndSample.INSTANCE.hashCode();
  }
}
