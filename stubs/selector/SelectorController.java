// Stands for the credentials library's controller of the provider selector UI.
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
