// Stands for Firebase Messaging. Its backend cannot be had here: tokens are issued locally.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.channel.TaskRunnable;
import app.distributor.MessagingStore;

import firebase.FirebaseApp;

import messaging.CallAudioRouter;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import s3.h_2;
import s3.i_2;

import shared.ServiceBindRequest;

import tasks.TaskSource;

public class FirebaseMessaging {
    // The token store, shared by every instance.
    public static MessagingStore store;
    static FirebaseMessaging instance;

    public final FirebaseApp firebaseApp;
    // Says whether the token API is turned off.
    public final Y3.InstallationIdSetting installationIdSetting;
    // Runs token work off the caller's thread.
    public final Executor initExecutor;
    // Auto-init: whether messaging starts by itself.
    public final CallAudioRouter autoInit;

    public FirebaseMessaging(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.installationIdSetting = new Y3.InstallationIdSetting(firebaseApp.applicationContext);
        this.initExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
            thread.setDaemon(true);
            return thread;
        });
        store = new MessagingStore(firebaseApp.applicationContext);
        autoInit = new CallAudioRouter(this, firebaseApp.bus);
        // Messaging starts at once while auto-init is on.
        initExecutor.execute(() -> {
            if (autoInit.isAutoInitEnabled()) startSyncIfNecessary();
        });
    }

    // The instance for the default app.
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null || instance.firebaseApp != FirebaseApp.getInstance()) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance());
        }
        return instance;
    }

    // The current token; a new one is issued when there is none.
    public String blockingGetToken() {
        synchronized (store) {
            String token = store.getToken();
            if (token == null) {
                token = UUID.randomUUID().toString();
                store.saveToken(token);
                sendNewToken(token);
            }
            return token;
        }
    }

    // Hands a new token to the app's messaging service through a bind; a service that has not
    // answered in 20 s is given up on (TaskRunnable kind 9).
    void sendNewToken(String token) {
        Context context = firebaseApp.applicationContext;
        ServiceBindRequest request = new ServiceBindRequest(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token), new TaskSource());
        Handler main = new Handler(Looper.getMainLooper());
        TaskRunnable timeout = new TaskRunnable(request, 9);
        main.postDelayed(timeout, 20000);
        context.bindService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder instanceof FirebaseMessagingService.RequestBinder) {
                    ((FirebaseMessagingService.RequestBinder) binder).send(request);
                    main.removeCallbacks(timeout);
                }
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    // Deletes the token; the task completes once it is gone.
    public h_2 deleteToken() {
        i_2 source = new i_2();
        initExecutor.execute(() -> {
            // Firebase Messaging's deleteToken also asks its backend to delete the token and fails
            // the task when that request fails; this stub only clears the local store and then
            // completes the task with null.
            store.deleteToken();
            source.b(null);
        });
        return source.a;
    }

    // Starts messaging: makes sure a token exists.
    public void startSyncIfNecessary() {
        blockingGetToken();
    }
}
