// Stands for Credential Manager's Play Services create-passkey controller: its context, the
// executor its callback runs on (null until set), and the receiver of the hidden activity's result.
package Y;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

import app.bridge.ResultCallback;
import app.notification.NotificationReplyHandler;
import credentials.CreateCanceled;

public class CredentialProviderCreatePublicKeyCredentialController extends selector.SelectorController {
    public final Context context;
    public Executor executor;
    public final ResultReceiver resultReceiver = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle data) {
            if (data.getBoolean("FAILURE_RESPONSE")) {
                Exception error = NotificationReplyHandler.createErrorFor(data.getString("EXCEPTION_TYPE"), data.getString("EXCEPTION_MESSAGE"));
                executor.execute(() -> callback().onError(error));
            } else if (resultCode != Activity.RESULT_OK) {
                // Any other result than RESULT_OK is a cancelled flow.
                executor.execute(() -> callback().onError(new CreateCanceled("The flow ended with result " + resultCode)));
            } else {
                // The raw result intent goes to the callback; Credential Manager's controller
                // first reads the public key credential from it and answers with a
                // CreatePublicKeyCredentialResponse.
                executor.execute(() -> callback().onSuccess(data.getParcelable("RESULT_DATA")));
            }
        }
    };

    public CredentialProviderCreatePublicKeyCredentialController(Context context, ResultCallback callback) {
        super(callback);
        this.context = context;
    }
}
