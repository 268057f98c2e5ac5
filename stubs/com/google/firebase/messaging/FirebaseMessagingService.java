// Stands for Firebase Messaging's service: the app's subclass is told each new token, handed to it
// by a bound caller (FirebaseMessaging.sendNewToken).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import shared.ServiceBindRequest;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    // A bound caller's requests; each is finished once handled.
    public class RequestBinder extends Binder {
        public void send(ServiceBindRequest request) {
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(request.intent.getAction())) {
                onNewToken(request.intent.getStringExtra("token"));
            }
            request.completion.trySetResult(null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RequestBinder();
    }
}
