// Stands for a sampling decision, what a Sampler answers (U6.e_2 is "record and sample").
package sampling;

public interface SamplingDecision {}
