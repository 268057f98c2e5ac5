/*
 * Exercises small helpers the app places around plugin code. They copy picked content URIs into
 * per-call cache folders, save and clear the image picker's shared preferences, and check billing
 * product lists and log messages. They also add custom tab and auth tab intent extras, handle
 * share failures, set quick action shortcuts and release a failed connection attempt. Content is
 * served by registering input stream suppliers and cursors on the shadow content resolver. Log
 * output is read back through ShadowLog.
 */
package app.plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.os.*;
import app.bridge.*;
import app.callbacks.*;
import app.distributor.*;
import app.notification.NotificationReplyHandler;
import app.results.MethodResultImpl;
import app.ui.MultiplexedAdapter;
import java.io.*;
import java.util.*;
import n1.QueryProduct;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowLog;
import results.Outcome;
import runtime.ResultCalls;

/** The app's lines around the image picker, billing, custom tabs, share and quick actions plugins. */
@RunWith(RobolectricTestRunner.class)
public class PluginHelpersTest {
    final Application app = RuntimeEnvironment.getApplication();

    Uri picked(int id, Runnable open) {
        Uri uri = Uri.parse("content://picker/" + id);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> { open.run(); return new ByteArrayInputStream(new byte[] {7}); });
        return uri;
    }

    @Test
    public void pickedImagesAreCopiedIntoTheirOwnCacheFolder() throws Exception {
        Uri named = picked(1, () -> { });
        // The cursor reports one column and returns the same display name for every column, a name
        // with parent segments and doubled dots.
        shadowOf(app.getContentResolver()).setCursor(named, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnCount() { return 1; }
            public String getString(int column) { return "../../evil..gif"; }
            public void close() { }
        });
        File first = new File(NotificationReplyHandler.copyUriToCache(app, named));
        String second = NotificationReplyHandler.copyUriToCache(app, named);
        // The display name ../../evil..gif ends up as evil_gif, with no directory part left.
        assertEquals("evil_gif", first.getName());
        // The grandparent is the cache dir, so each copy sits in its own subfolder one level below
        // cache.
        assertEquals(app.getCacheDir().getCanonicalFile(), first.getParentFile().getParentFile().getCanonicalFile());
        // Copying the same URI twice gives two different folders, so the second copy cannot
        // overwrite the first.
        assertNotEquals(first.getParent(), new File(second).getParent());
        assertEquals(7, new FileInputStream(first).read());
        // With no cursor registered for this URI, the fallback name image_picker.jpg is used.
        assertTrue(NotificationReplyHandler.copyUriToCache(app, picked(2, () -> { })).endsWith("/image_picker.jpg"));
        // A SecurityException while opening the stream makes the copy return null instead of
        // propagating.
        assertNull(NotificationReplyHandler.copyUriToCache(app, picked(3, () -> { throw new SecurityException("revoked"); })));
        assertEquals(".png", NotificationReplyHandler.getFileExtension(app, Uri.parse("file:///sdcard/a.png")));
        String dir = app.getCacheDir().getCanonicalPath();
        // A path that climbs back out of the cache dir through .. segments is rejected once
        // normalised.
        assertThrows(IllegalArgumentException.class, () -> NotificationReplyHandler.validateWithin(dir + "/x/../../out", dir));
    }

    @Test
    public void pickerResultIsSavedAndCleared() {
        bridge.AppIconChannelHandler handler = new bridge.AppIconChannelHandler(app);
        // The duplicate /a collapses because the paths are stored as a string set. The following
        // all-null call leaves the earlier values in place.
        handler.savePickerResult("no_access", "denied", new ArrayList<>(List.of("/a", "/a", "/b")));
        handler.savePickerResult(null, null, null);
        SharedPreferences prefs = app.getSharedPreferences("flutter_image_picker_shared_preference", 0);
        assertEquals(Set.of("/a", "/b"), prefs.getStringSet("flutter_image_picker_image_path", null));
        assertEquals("denied", prefs.getString("flutter_image_picker_error_message", null));
        // Clearing removes every key, the error message included.
        handler.clearPickerResult();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void productListsMustShareOneType() {
        MultiAdapter params = new MultiAdapter();
        // An empty list and a list mixing inapp with subs both throw, yet subs and play_pass_subs
        // are accepted together.
        assertThrows(IllegalArgumentException.class, () -> params.setProductList(new ArrayList<>()));
        assertThrows(IllegalArgumentException.class, () -> params.setProductList(new ArrayList<>(List.of(
                new QueryProduct("gold", "inapp"), new QueryProduct("club", "subs")))));
        params.setProductList(new ArrayList<>(List.of(new QueryProduct("club", "subs"), new QueryProduct("pass", "play_pass_subs"))));
        assertEquals(2, ((List<?>) params.target).size());
        // The two calls take different switch cases. Only the one given an error message writes a
        // log line, so the tag holds exactly one entry.
        new SwitchFunction(23).invoke(new Outcome(null));
        new SwitchFunction(25).invoke(new Outcome("no handler"));
        assertEquals("onPurchaseUpdated handler error: no handler", ShadowLog.getLogsForTag("IN_APP_PURCHASE").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("IN_APP_PURCHASE").size());
    }

    @Test
    public void customTabsCarryEphemeralAndAuthExtras() {
        // The plain custom tabs builder puts the ephemeral browsing flag straight on its intent.
        Intent tab = ((UploadWorker) new MultiAdapter(new s.CustomTabsIntentBuilder()).enableEphemeralBrowsing().build()).intent.intent;
        assertTrue(tab.getBooleanExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", false));
        tabs.CustomTabBuilder auth = new tabs.CustomTabBuilder();
        Binder session = new Binder();
        // For the auth tab, the built holder wraps a MultiAdapter around the builder's own intent.
        // That intent gains the launch-auth flag and a session extra although none was supplied.
        Object built = new MultiplexedAdapter(auth, 0).enableEphemeralBrowsing().build();
        assertSame(auth.intent, ((MultiAdapter) ((shared.TabIntentHolder) built).intent).target);
        assertTrue(auth.intent.getBooleanExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", false));
        assertTrue(auth.intent.hasExtra("android.support.customtabs.extra.SESSION"));
        // A session already set is kept.
        Bundle withSession = new Bundle();
        withSession.putBinder("android.support.customtabs.extra.SESSION", session);
        auth.intent.putExtras(withSession);
        // Building again while a session binder is already present keeps that binder rather than
        // replacing it.
        new MultiplexedAdapter(auth, 0).build();
        assertSame(session, auth.intent.getExtras().getBinder("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void failedShareResetsTheShareState() {
        C0.u_2 share = new C0.u_2();
        W4.d_2 state = new W4.d_2();
        share.o = state;
        state.m = new Object();
        MethodResultImpl result = new MethodResultImpl(null);
        // A success outcome neither answers the result nor sets state.n.
        new PushActionRunner(1, share, result).invoke(ResultCalls.success(kotlin.Unit.INSTANCE));
        assertFalse(result.answered || state.n.get());
        // A failure sets state.n, clears state.m and answers with error code Share failed plus the
        // exception's message.
        new PushActionRunner(1, share, result).invoke(ResultCalls.failure(new IllegalStateException("no chooser")));
        assertTrue(state.n.get() && state.m == null);
        assertEquals(List.of("Share failed", "no chooser"), List.of(result.errorCode, result.errorMessage));
    }

    @Test
    public void quickActionsSetShortcutsOrAnswerTheFailure() {
        quickactions.ShortcutManager manager = new quickactions.ShortcutManager();
        manager.context = app;
        List<Object> replies = new ArrayList<>();
        // The last argument selects the task's case. A map with type and localizedTitle becomes a
        // dynamic shortcut, and the reply is a list whose first element is null.
        new DispatchTask(manager, new ArrayList<>(List.of(Map.of("type", "compose", "localizedTitle", "Compose"))), new TranslationContinuation(replies::add, 0), 11).run();
        // An element that is not a map makes setting shortcuts fail, and the reply becomes the
        // three-item error list with null details.
        new DispatchTask(manager, new ArrayList<>(List.of("not an item")), new TranslationContinuation(replies::add, 0), 11).run();
        assertEquals("compose", app.getSystemService(android.content.pm.ShortcutManager.class).getDynamicShortcuts().get(0).getId());
        assertEquals(Arrays.asList(null, Arrays.asList("quick_action_setshortcutitems_failure", "Exception thrown when setting dynamic shortcuts", null)),
                Arrays.asList(((List<?>) replies.get(0)).get(0), replies.get(1)));
        // Case 27 logs a failed launch action under QuickActionsAndroid with the exception message
        // appended.
        new SwitchFunction(27).invoke(ResultCalls.failure(new IllegalStateException("no activity")));
        assertEquals("Failed to handle launch action: no activity", ShadowLog.getLogsForTag("QuickActionsAndroid").get(0).msg);
    }

    @Test
    public void failedConnectionAttemptIsReleasedOnce() {
        session.ChannelSession session = new session.ChannelSession();
        outcomes.Source source = new outcomes.Source();
        connection.ConnectionManager.Pending pending = new connection.ConnectionManager.Pending(source);
        session.connectionManager.pending = pending;
        // Case 10 given an error outcome marks the pending attempt released and clears it from the
        // connection manager.
        new DispatchTask(session, source, new outcomes.ErrorOutcome(new IOException("refused")), 10).run();
        assertTrue(pending.released);
        assertNull(session.connectionManager.pending);
    }
}
