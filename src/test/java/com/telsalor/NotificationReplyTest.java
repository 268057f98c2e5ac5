/*
 * Attaches an inline reply action to posted notifications through MainActivity's
 * notification_reply channel, then fires that action as the system would and checks what reaches a
 * local ReplyApiServer. The reply's user id selects a token and base URL from the Dart side's
 * shared preferences. A sent or failed reply cancels its notification, and a failed one also posts
 * a notice under a fixed tag and id. Replies are handled off the main thread, so reply polls until
 * the test's own condition holds.
 */
package com.telsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replyapi.ReplyApiServer;

/** Inline reply: attached through MainActivity's channel, sent through the action's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReplyTest {
    MainActivity activity;
    Application app;
    NotificationManager manager;
    ReplyApiServer server;

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(NotificationManager.class);
        // The server is built with tok-1; u2's tok-2 is the token
        // refusedTokenPostsTheFailureNotice expects to fail.
        server = new ReplyApiServer("tok-1");
        // The Dart side's settings; a trailing slash and a "Bearer " prefix are dropped when sent.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putString("flutter.notification_reply.u1.token", "Bearer tok-1")
                .putString("flutter.notification_reply.u1.api_base_url", server.baseUrl() + "/")
                .putString("flutter.notification_reply.u2.token", "tok-2")
                .putString("flutter.notification_reply.u2.api_base_url", server.baseUrl())
                .commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    void post(String tag, int id) {
        // Posted on the same channel the failure notice uses.
        manager.notify(tag, id, new Notification.Builder(app, "telsalor_messages")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("Ann").build());
    }

    Map<String, Object> args(int id, String tag, String channelId, String userId) {
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("tag", tag);
        args.put("channelId", channelId);
        // messageId follows the id, so notification 7 replies to m7.
        args.put("messageId", "m" + id);
        args.put("userId", userId);
        args.put("title", "Reply");
        args.put("hint", "Message");
        // Padded with spaces so the sent features header shows trimming: it arrives as f1.
        args.put("features", " f1 ");
        args.put("failureTitle", "Not sent");
        return args;
    }

    Object attach(Map<String, Object> args) {
        return activity.messenger.call("com.telsalor/notification_reply", "attachReplyAction", args).value;
    }

    StatusBarNotification active(int id) {
        // Matches by id alone, taking the first active notification with that id whatever its tag.
        for (StatusBarNotification n : manager.getActiveNotifications()) {
            if (n.getId() == id) {
                return n;
            }
        }
        return null;
    }

    /** Types the text into the reply action, as the system does, and waits for the receiver's work. */
    void reply(int id, String text, BooleanSupplier done) throws Exception {
        Notification.Action action = active(id).getNotification().actions[0];
        Intent typed = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence("telsalor_reply_text", text);
        // Puts the text under the reply input's result key, as the system fills in the reply
        // intent.
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), typed, results);
        // Sending the action's PendingIntent with the typed intent as fill-in reaches the app's
        // receiver.
        action.actionIntent.send(app, 0, typed);
        // Up to ten seconds, idling the main looper between checks so posted work runs.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("reply not handled", done.getAsBoolean());
    }

    StatusBarNotification failureNotice() {
        for (StatusBarNotification n : manager.getActiveNotifications()) {
            // The failure notice is found by its fixed tag and id, not by the notification it
            // replaces.
            if ("telsalor_reply_failed".equals(n.getTag()) && n.getId() == 900001) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void attach() {
        post("t", 7);
        assertEquals(true, attach(args(7, "t", "c1", "u1")));
        Notification.Action[] actions = active(7).getNotification().actions;
        assertEquals(1, actions.length);
        // The single action carries a remote input under telsalor_reply_text, the key reply types
        // into.
        assertEquals("telsalor_reply_text", actions[0].getRemoteInputs()[0].getResultKey());
        // Attached already: true, and no second action.
        assertEquals(true, attach(args(7, "t", "c1", "u1")));
        assertEquals(1, active(7).getNotification().actions.length);
        // Another tag or id matches nothing.
        assertEquals(false, attach(args(7, "other", "c1", "u1")));
        // Id 8 has no posted notification, so there is nothing to attach to.
        assertEquals(false, attach(args(8, null, "c1", "u1")));
        Map<String, Object> missing = args(7, "t", "c1", "u1");
        missing.remove("hint");
        // Without hint, attach answers false.
        assertEquals(false, attach(missing));
    }

    @Test
    public void twoRepliesReachTheServerAndCancelTheirNotifications() throws Exception {
        post("t", 7);
        post(null, 8);
        // Without a tag, the tagged notification 7 is matched and replaced, not copied.
        attach(args(7, null, "c 1", "u1"));
        attach(args(8, null, "c2", "u1"));
        // Still two notifications, so the tagless attach to 7 replaced the tagged one.
        assertEquals(2, manager.getActiveNotifications().length);
        // Leading and trailing spaces are trimmed; the inner quotes reach the body intact.
        reply(7, "  hi \"there\" ", () -> active(7) == null);
        reply(8, "second", () -> active(8) == null);

        assertEquals(2, server.received.size());
        ReplyApiServer.Received first = server.received.get(0);
        // The channel id c 1 is percent-encoded in the path as c%201.
        assertEquals("/channels/c%201/messages", first.path);
        // The "Bearer " prefix from settings is dropped before sending.
        assertEquals("tok-1", first.authorization);
        assertEquals("f1", first.features);
        JSONObject body = new JSONObject(first.body);
        assertEquals("hi \"there\"", body.getString("content"));
        assertEquals("m7", body.getJSONObject("message_reference").getString("message_id"));
        assertTrue(body.getJSONObject("allowed_mentions").getBoolean("replied_user"));
        assertEquals("/channels/c2/messages", server.received.get(1).path);
        assertEquals(null, failureNotice());
    }

    @Test
    public void sameIdUnderTwoTagsKeepsEachReplysOwnData() throws Exception {
        post("a", 7);
        post("b", 7);
        // The first active one is attached first; the other's attach must not change its intent.
        String first = active(7).getTag();
        // Attach order matters: the first active notification with id 7 is the one reply answers.
        attach(args(7, first, "c1", "u1"));
        attach(args(7, "a".equals(first) ? "b" : "a", "c2", "u1"));
        reply(7, "hi", () -> server.received.size() == 1);
        // The reply went to c1, so the second attach under the other tag left the first's intent
        // data untouched.
        assertEquals("/channels/c1/messages", server.received.get(0).path);
    }

    @Test
    public void refusedTokenPostsTheFailureNotice() throws Exception {
        post("t", 7);
        attach(args(7, "t", "c1", "u2"));
        reply(7, "hi", () -> failureNotice() != null);
        // The request is made with tok-2, and the server's refusal leads to the notice.
        assertEquals("tok-2", server.received.get(0).authorization);
        // The replied notification is cancelled even though sending failed.
        assertEquals(null, active(7));
        Notification notice = failureNotice().getNotification();
        assertEquals("telsalor_messages", notice.getChannelId());
        assertEquals("Not sent", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Couldn't send reply", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void unknownUserPostsTheFailureNoticeWithoutARequest() throws Exception {
        post("t", 7);
        attach(args(7, "t", "c1", "nobody"));
        reply(7, "hi", () -> failureNotice() != null);
        // An unknown user id has no stored token, so no request is made at all.
        assertTrue(server.received.isEmpty());
        assertEquals(null, active(7));
    }

    @Test
    public void blankTextShowsTheFailureWithoutARequest() throws Exception {
        post(null, 9);
        attach(args(9, null, "c1", "u1"));
        // Whitespace-only text counts as empty and fails before any request.
        reply(9, "   ", () -> failureNotice() != null);
        assertTrue(server.received.isEmpty());
        assertEquals(null, active(9));
    }
}
