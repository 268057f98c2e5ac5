// Stands for a Credential Manager Play Services success listener (obfuscated): unless the request
// was cancelled, the value goes to its callback on its executor.
package T;

import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import app.bridge.ResultCallback;

public class e_2 implements kotlin.jvm.functions.Function1 {
    public final CancellationSignal signal;
    public final Executor executor;
    public final ResultCallback callback;

    public e_2(CancellationSignal signal, Executor executor, ResultCallback callback) {
        this.signal = signal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        if (!k_2.a(signal)) {
            executor.execute(() -> callback.onSuccess(value));
        }
        return kotlin.Unit.INSTANCE;
    }
}
