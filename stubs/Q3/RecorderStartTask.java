// Stands for a piece of the record plugin (obfuscated): its small tasks, by kind.
package Q3;

public final class RecorderStartTask implements kotlin.jvm.functions.Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public RecorderStartTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                // After the current session stopped, the recorder starts the new one.
                ((y4.Recorder) first).start((x4.RecordConfig) second, (lambdas.KindedLambda) third);
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("Q3.RecorderStartTask kind " + kind);
        }
    }
}
