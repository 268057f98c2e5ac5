// Stands for Firebase Messaging; its backend cannot be had here.
package com.google.firebase.messaging;

import app.distributor.MessagingStore;

public class FirebaseMessaging {
    public static MessagingStore n;

    /** Starts a token sync when one is due: there is no backend here to sync with. */
    public void l() {
    }
}
