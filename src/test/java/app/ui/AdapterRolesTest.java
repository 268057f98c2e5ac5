/*
 * MultiplexedAdapter takes a different role depending on the constructor used, and four of these
 * roles are checked. They are a JSON array turned into a list of object entries, a scope stack
 * that validates nesting, a method-call wrapper that demands arguments, and a pending callback.
 * MultiAdapter is also checked to deliver a plugin's result or error to a MethodResultImpl through
 * the main looper.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bridge.BridgeClient;
import app.bridge.MultiAdapter;
import app.bridge.ResultCallback;
import app.channel.MainThreadResult;
import app.messaging.ChannelCall;
import app.results.MethodResultImpl;

import errors.CallError;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MultiplexedAdapter's JSON list, scope stack, argument and pending call roles; MultiAdapter's result role. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRolesTest {
    @Test
    public void jsonScopesAndArguments() throws Exception {
        // Only JSON objects become entries. The 2 and the null are skipped, so index 1 is the
        // object holding b.
        List<?> entries = (List<?>) new MultiplexedAdapter(new JSONArray("[{\"a\":1}, 2, null, {\"b\":2}]")).target;
        assertEquals(2, ((shared.JsonEntry) entries.get(1)).json.getInt("b"));
        assertEquals(2, entries.size());
        // A null array gives an empty list.
        assertEquals(List.of(), new MultiplexedAdapter((JSONArray) null).target);

        MultiplexedAdapter scopes = new MultiplexedAdapter(0);
        // An empty stack counts as completed.
        scopes.checkCompleted();
        ArrayDeque<Long> stack = (ArrayDeque<Long>) scopes.target;
        stack.push(-1L);
        stack.push(5L);
        // With 5 on top, the check for scope 3 passes. After popping, the remaining -1 fails it,
        // and that single leftover entry also fails the completion check.
        scopes.checkScope(3);
        stack.pop();
        IOException thrown = assertThrows(IOException.class, () -> scopes.checkScope(3));
        assertEquals("expected non-string scope or scope 3 but found -1", thrown.getMessage());
        thrown = assertThrows(IOException.class, scopes::checkCompleted);
        assertEquals("data item not completed, stackSize: 1 scope: -1", thrown.getMessage());

        MultiplexedAdapter call = new MultiplexedAdapter(new ChannelCall("open", Map.of("url", "u")), 0);
        assertEquals("u", call.requireArgument("url"));
        // A missing argument raises CallError with code argument_missing, a message naming the
        // argument, and the method name as details.
        CallError error = assertThrows(CallError.class, () -> call.requireArgument("mode"));
        assertEquals("argument_missing", error.code);
        assertEquals("Required argument 'mode' was not provided", error.getMessage());
        assertEquals("Method: open", error.details);
    }

    @Test
    public void pendingResults() {
        List<Exception> failures = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            public void onSuccess(Object result) {}
            public void onError(Exception e) { failures.add(e); }
        };
        BridgeClient client = new BridgeClient();
        client.pending.add(callback);
        MultiplexedAdapter pending = new MultiplexedAdapter(new pending.PendingCall(client, callback), 0);
        pending.onError(new IllegalStateException("refused"));
        assertEquals("refused", failures.get(0).getMessage());
        // After the error reaches the callback and a success follows, the client holds no pending
        // callback.
        pending.onSuccess("ignored");
        assertTrue(client.pending.isEmpty());

        // MultiAdapter answers a plugin's pending call on the main thread.
        MethodResultImpl answer = new MethodResultImpl(null);
        MultiAdapter adapter = new MultiAdapter(new k3.ErrorNotifier(new G.PendingResult(new MainThreadResult(answer, 0))));
        // An Integer where a String is expected fails at once with ClassCastException.
        assertThrows(ClassCastException.class, () -> adapter.onSuccess(1));
        adapter.onSuccess("token");
        // Answers are posted to the main looper, so it is idled before each read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token", answer.value);
        adapter.onError(new IOException("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("offline", answer.errorMessage);
    }
}
