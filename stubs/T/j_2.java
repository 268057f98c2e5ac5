// Stands for a Credential Manager Play Services success listener (obfuscated), like T.e_2.
package T;

public class j_2 extends e_2 {
    public j_2(android.os.CancellationSignal signal, java.util.concurrent.Executor executor, app.bridge.ResultCallback callback) {
        super(signal, executor, callback);
    }
}
