/*
 * An abstract Sampler that adds no members, so subclasses still implement shouldSample.
 */
package sampling;

public abstract class BaseSampler extends Sampler {}
