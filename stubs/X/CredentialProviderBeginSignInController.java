// Stands for Credential Manager's Play Services begin-sign-in controller: its context, the
// executor its callback runs on, and the receiver of the hidden activity's result.
package X;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

import app.bridge.ResultCallback;
import app.notification.NotificationReplyHandler;
import credentials.GetCanceled;

public class CredentialProviderBeginSignInController extends selector.SelectorController {
    public final Context context;
    public final Executor executor;
    public final ResultReceiver resultReceiver = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle data) {
            // A failure carries its error type; RESULT_OK hands on the flow's result intent.
            if (data.getBoolean("FAILURE_RESPONSE")) {
                Exception error = NotificationReplyHandler.createGetResponse(data.getString("EXCEPTION_TYPE"), data.getString("EXCEPTION_MESSAGE"));
                executor.execute(() -> callback().onError(error));
            } else if (resultCode != Activity.RESULT_OK) {
                // Any other result than RESULT_OK is a cancelled flow.
                executor.execute(() -> callback().onError(new GetCanceled("The flow ended with result " + resultCode)));
            } else {
                // The raw result intent goes to the callback; Credential Manager's controller
                // first reads the sign-in credential from it and answers with a
                // GetCredentialResponse.
                executor.execute(() -> callback().onSuccess(data.getParcelable("RESULT_DATA")));
            }
        }
    };

    public CredentialProviderBeginSignInController(Context context, Executor executor, ResultCallback callback) {
        super(callback);
        this.context = context;
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
