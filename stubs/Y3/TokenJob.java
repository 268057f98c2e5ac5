// Stands for Firebase Messaging's token job (in a renamed package): kind 1 fetches the token into
// the completion source.
package Y3;

import com.google.firebase.messaging.FirebaseMessaging;

import s3.i_2;

public final class TokenJob implements Runnable {
    public final FirebaseMessaging messaging;
    public final i_2 source;
    public final int kind;

    public TokenJob(FirebaseMessaging messaging, i_2 source, int kind) {
        this.messaging = messaging;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.b(messaging.blockingGetToken());
        } catch (Exception e) {
            source.a(e);
        }
    }
}
