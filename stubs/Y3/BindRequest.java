// Stands for Firebase Messaging's BindRequest (in a renamed package): its task completion source
// completes it.
package Y3;

import android.content.Intent;

public class BindRequest {
    public final Intent intent;
    public final s3.i_2 taskCompletionSource = new s3.i_2();

    public BindRequest(Intent intent) {
        this.intent = intent;
    }
}
