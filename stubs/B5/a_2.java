// Stands for Kotlin lambda classes under this renamed name (the collections package, the record plugin), one kind per lambda body.
package B5;

import N5.l;

public final class a_2 implements l {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(Object first, int kind) {
        this(kind, first, null);
    }

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object h(Object value) {
        switch (kind) {
            case 4:
                // generateSequence(next): every next value comes from the same function.
                return ((N5.a_2) first).b();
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
                throw new UnsupportedOperationException("a_2 kind " + kind);
        }
    }
}
