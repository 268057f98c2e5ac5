// Stands for the WebRTC plugin's posted recording results, by kind: 6 answers that recording
// stopped.
package recording;

import app.results.MethodResultImpl;

public class StopTask implements Runnable {
    public final MethodResultImpl result;
    public final int kind;

    public StopTask(MethodResultImpl result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.success(null);
    }
}
