// Stands for the credentials library's controller of a Play Services sign-in flow: the callback
// it answers (the get flow's controller is X.c_2, the create flow's Y.e_2).
package selector;

import app.bridge.ResultCallback;

public class SelectorController {
    public final ResultCallback resultCallback;

    public SelectorController(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public ResultCallback callback() {
        return resultCallback;
    }
}
