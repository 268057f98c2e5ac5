/*
 * Tests the recording start path end to end. `start` runs a `DistributorTask` against the shared
 * `RecorderHandler`, then drains the main looper so that work posted there has run. After that it
 * checks both the returned `MethodResultImpl` and the ordered stream events. Those events are
 * gathered by the `SinkBinder` installed in the constructor. Each test replaces `handler.recorder`
 * before calling `start`, so it chooses which capture engine the recorder builds.
 */
package app.distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.messaging.SinkBinder;
import app.results.MethodResultImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Receives every stream event in arrival order; an error is stored as the string "error "
     * followed by its message, so tests can index and count them all.
     */
    final List<Object> events = new ArrayList<>();
    final q4.RecorderHandler handler = new q4.RecorderHandler();
    final y4.RecorderListener listener = new y4.RecorderListener();

    public RecordingTest() {
        // The handler's event sink is replaced once per test instance, so everything the handler
        // emits lands in `events`; end of stream is ignored.
        handler.events = new SinkBinder() {
            public void success(Object event) { events.add(event); }
            public void error(String code, String message, Object details) { events.add("error " + message); }
            public void endOfStream() {}
        };
    }

    /**
     * Only path, channel count and the `useLegacy` flag vary; bit rate 128000 and sample rate
     * 44100 are fixed, which is why the reported config map below contains exactly these numbers.
     */
    static x4.RecordConfig config(String path, int channels, boolean encoder) {
        x4.RecordConfig config = new x4.RecordConfig();
        config.path = path;
        config.bitRate = 128000;
        config.sampleRate = 44100;
        config.numChannels = channels;
        config.useLegacy = encoder;
        return config;
    }

    /**
     * Kind 4 is the task that starts recording; idling the main looper afterwards is needed
     * because the answer and events are delivered through it, and without it `answered` would
     * still be unset.
     */
    MethodResultImpl start(x4.RecordConfig config) {
        MethodResultImpl result = new MethodResultImpl(null);
        new DistributorTask(handler, config, new G4.ResultHolder(result), 4).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void startReportsConfigChangeAndRestartsThroughCurrentSession() {
        // The capture stand-in's microphone records mono only.
        kotlin.jvm.functions.Function1<Object, Object> mono = asked -> new z4.CaptureEngine((x4.RecordConfig) asked, null) {
            // Whatever was asked, the engine reports a one-channel config after starting, so a
            // request for 2 channels ends up as 1.
            @Override
            public x4.RecordConfig start() {
                super.start();
                return config(null, 1, false);
            }
        };
        handler.recorder = new y4.Recorder(listener, mono, new y4.RecorderCallback(handler));

        MethodResultImpl first = start(config(null, 2, false));
        assertTrue(first.answered);
        assertNull(first.errorCode);
        // The listener holds the effective config (1 channel), not the requested one (2).
        assertEquals(1, listener.active.numChannels);
        // First comes the RECORD state, then a config event because the effective config differs
        // from the request.
        assertEquals(Map.of("state", "RECORD"), events.get(0));
        assertEquals(Map.of("config", Map.of("bitRate", 128000, "sampleRate", 44100, "numChannels", 1)), events.get(1));

        // A second start stops the current session first; its own cancellation is not reported.
        y4.RecordingSession old = handler.recorder.session;
        // This request already asks for 1 channel, matching what the engine returns, so no config
        // event follows: only STOP for the old session and RECORD for the new one, four events in
        // total.
        MethodResultImpl second = start(config(null, 1, false));
        assertNull(second.errorCode);
        assertTrue(handler.recorder.session != old);
        assertEquals(List.of(Map.of("state", "STOP"), Map.of("state", "RECORD")), events.subList(2, 4));
        assertEquals(4, events.size());
    }

    @Test
    public void failedStartEndsSessionAndIsReportedOnce() {
        // Kind 5 runner builds the engine from the application and handler; the output path points
        // into directories that do not exist, so starting fails.
        handler.recorder = new y4.Recorder(listener, new PushActionRunner(5, RuntimeEnvironment.getApplication(), handler), new y4.RecorderCallback(handler));
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "no/dir/a.m4a");

        MethodResultImpl result = start(config(missing.getPath(), 1, true));
        // The failure answers the call with code "record" and the file name, clears both the
        // session and the active config, and emits only STOP with no "error" stream event.
        assertEquals("record", result.errorCode);
        assertTrue(result.errorMessage.contains("a.m4a"));
        assertNull(handler.recorder.session);
        assertNull(listener.active);
        assertEquals(List.of(Map.of("state", "STOP")), events);
    }
}
