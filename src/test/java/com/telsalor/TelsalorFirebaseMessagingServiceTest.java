/*
 * Feeds two tokens to TelsalorFirebaseMessagingService.onNewToken and checks that both go through
 * a single PushTokenStore, created on the first token and reused for the second. It also checks
 * that the Flutter preferences hold the latest token under flutter.push_token.
 */
package com.telsalor;

import static org.junit.Assert.*;

import android.content.Context;

import push.PushTokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelsalorFirebaseMessagingServiceTest {
    @Test
    public void tokensReachTheStoreTheDartSideReads() {
        // The static store is cleared so the first token creates it.
        PushTokenStore.instance = null;
        TelsalorFirebaseMessagingService service = Robolectric.buildService(TelsalorFirebaseMessagingService.class).create().get();
        service.onNewToken("t1");
        PushTokenStore store = PushTokenStore.instance;
        service.onNewToken("t2");
        assertSame(store, PushTokenStore.instance);
        assertEquals("t2", service.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString("flutter.push_token", null));
    }
}
