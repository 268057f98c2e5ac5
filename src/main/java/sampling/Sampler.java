package sampling;

import i6.a_2;

import java.util.List;

/**
 * Maps a list to an a_2 result; AlwaysOnSampler ignores the list entirely.
 */
public abstract class Sampler {

  public abstract a_2 shouldSample(List list);
}
