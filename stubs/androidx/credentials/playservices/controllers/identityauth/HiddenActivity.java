// Stands for Credential Manager's hidden activity: it runs the Play Services flow's pending intent
// and sends the outcome to the controller's result receiver.
package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import app.notification.NotificationReplyHandler;

public class HiddenActivity extends Activity {
    ResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getIntent().getParcelableExtra("RESULT_RECEIVER");
        PendingIntent flow = getIntent().getParcelableExtra("EXTRA_FLOW_PENDING_INTENT");
        try {
            // Starts the flow on every onCreate, even after recreation; Credential Manager's
            // activity skips it while a result is still awaited.
            startIntentSenderForResult(flow.getIntentSender(), 1, null, 0, 0, 0, null);
        } catch (Exception e) {
            String type = "BEGIN_SIGN_IN".equals(getIntent().getStringExtra("TYPE")) ? "GET_UNKNOWN" : "CREATE_UNKNOWN";
            NotificationReplyHandler.sendFailure(receiver, type, e.getMessage());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        NotificationReplyHandler.sendSuccess(receiver, requestCode, resultCode, data);
        finish();
    }
}
