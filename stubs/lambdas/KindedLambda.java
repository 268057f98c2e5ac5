// Stands for Kotlin lambda classes (the collections package, the record plugin), one kind per lambda body.
package lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KindedLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindedLambda(Object first, int kind) {
        this(kind, first, null);
    }

    public KindedLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
                // generateSequence(next): every next value comes from the same function.
                return ((Function0) first).invoke();
            case 14:
                // A recording start ended: null answers the pending call, a failure fails it.
                if (value == null) {
                    B4.MainThreadPoster.post(() -> {
                        ((app.messaging.MethodResult) ((G4.ResultHolder) first).result).success(null);
                        return kotlin.Unit.INSTANCE;
                    });
                } else {
                    q4.RecorderHandler.fail((G4.ResultHolder) first, (Exception) value);
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("KindedLambda kind " + kind);
        }
    }
}
