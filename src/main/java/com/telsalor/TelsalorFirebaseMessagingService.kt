/*
 * Passes each refreshed Firebase push token to the shared PushTokenStore, creating that store
 * first if none exists yet.
 */
package com.telsalor

import com.google.firebase.messaging.FirebaseMessagingService
import push.PushTokenStore

class TelsalorFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        if (PushTokenStore.instance == null) {
            PushTokenStore.instance = PushTokenStore()
        }
        PushTokenStore.instance!!.updateToken(token)
    }
}
