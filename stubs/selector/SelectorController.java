// Stands for the credentials library's controller of a Play Services sign-in flow: the callback
// it answers (the get flow's controller is X.CredentialProviderBeginSignInController, the create
// flow's Y.CredentialProviderCreatePublicKeyCredentialController).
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
