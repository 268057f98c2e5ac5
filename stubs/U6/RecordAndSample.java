// Stands for the "record and sample" decision, one shared instance.
package U6;

public final class RecordAndSample implements i6.a_2 {
    public static final RecordAndSample INSTANCE = new RecordAndSample();
}
