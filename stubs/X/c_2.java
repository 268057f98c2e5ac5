// Stands for Credential Manager's Play Services begin-sign-in controller (obfuscated): d its
// context, f the executor its callback runs on, h the receiver of the hidden activity's result.
package X;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

import app.bridge.ResultCallback;
import app.notification.NotificationReplyHandler;
import credentials.GetCanceled;

public class c_2 extends selector.SelectorController {
    public final Context d;
    public final Executor f;
    public final ResultReceiver h = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle data) {
            // A failure carries its error type; RESULT_OK hands on the flow's result intent.
            if (data.getBoolean("FAILURE_RESPONSE")) {
                Exception error = NotificationReplyHandler.createGetResponse(data.getString("EXCEPTION_TYPE"), data.getString("EXCEPTION_MESSAGE"));
                f.execute(() -> callback().onError(error));
            } else if (resultCode != Activity.RESULT_OK) {
                // Any other result than RESULT_OK is a cancelled flow.
                f.execute(() -> callback().onError(new GetCanceled("The flow ended with result " + resultCode)));
            } else {
                f.execute(() -> callback().onSuccess(data.getParcelable("RESULT_DATA")));
            }
        }
    };

    public c_2(Context d, Executor f, ResultCallback callback) {
        super(callback);
        this.d = d;
        this.f = f;
    }

    public Executor e() {
        return f;
    }
}
