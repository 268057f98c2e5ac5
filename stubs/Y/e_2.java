// Stands for Credential Manager's Play Services create-passkey controller (obfuscated): d its
// context, f the executor its callback runs on (null until set), h the receiver of the hidden
// activity's result.
package Y;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

import app.bridge.ResultCallback;
import app.notification.NotificationReplyHandler;
import credentials.CreateCanceled;

public class e_2 extends selector.SelectorController {
    public final Context d;
    public Executor f;
    public final ResultReceiver h = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle data) {
            if (data.getBoolean("FAILURE_RESPONSE")) {
                Exception error = NotificationReplyHandler.createErrorFor(data.getString("EXCEPTION_TYPE"), data.getString("EXCEPTION_MESSAGE"));
                f.execute(() -> callback().onError(error));
            } else if (resultCode != Activity.RESULT_OK) {
                // Any other result than RESULT_OK is a cancelled flow.
                f.execute(() -> callback().onError(new CreateCanceled("The flow ended with result " + resultCode)));
            } else {
                f.execute(() -> callback().onSuccess(data.getParcelable("RESULT_DATA")));
            }
        }
    };

    public e_2(Context d, ResultCallback callback) {
        super(callback);
        this.d = d;
    }
}
