package sampling;

import U6.e_2;

import java.util.List;

public final class AlwaysOnSampler extends Sampler {
  /**
   * Returns the same e_2.a for every list, whatever it holds; all instances compare equal and
   * share one hash code.
   */
  @Override
  public final SamplingDecision shouldSample(List list) {
    return e_2.a;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof AlwaysOnSampler)) {
      return false;
    }
    e_2 serializer = e_2.a;
    return serializer.equals(serializer);
  }

  @Override
  public final int hashCode() {
    return e_2.a.hashCode();
  }
}
