// Stands for a sampling decision, what a Sampler answers (U6.RecordAndSample is "record and sample").
package sampling;

public interface SamplingDecision {}
