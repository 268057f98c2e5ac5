// Stands for the "record and sample" decision, one shared instance.
package U6;

public final class RecordAndSample implements sampling.SamplingDecision {
    public static final RecordAndSample INSTANCE = new RecordAndSample();
}
