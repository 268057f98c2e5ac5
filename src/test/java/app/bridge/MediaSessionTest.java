/*
 * Robolectric tests for media and audio glue: MultiAdapter's load-children message,
 * MultiplexedAdapter turning parcels into a sent list, AudioService posting its notification only
 * in the foreground, and AudioSessionHolder building its engine once. Each test drives an adapter
 * or a task object directly, then inspects state, messages or Robolectric shadows.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser.MediaItem;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.service.media.ResultProbe;

import app.callbacks.DispatchTask;
import app.channel.TaskRunnable;
import app.ui.MultiplexedAdapter;
import audio.AudioEngineImpl;
import audiosession.AudioConfig;
import audiosession.AudioParams;
import audiosession.AudioSessionHolder;
import com.ryanheise.audioservice.AudioService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionTest {
    /**
     * A playable item that carries only an id, which is enough to compare ids after a round trip.
     */
    static MediaItem item(String id) {
        return new MediaItem(new MediaDescription.Builder().setMediaId(id).build(), MediaItem.FLAG_PLAYABLE);
    }

    @Test
    public void loadChildrenMessage() throws Exception {
        List<Message> got = new ArrayList<>();
        // The handler copies each message with Message.obtain because the looper recycles the
        // original after dispatch.
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m))));
        // A list other than ArrayList is copied into one.
        new MultiAdapter(messenger).onLoadChildren("root", Arrays.asList(item("a")), null, null);
        // Runs the main looper's queue so the sent message is delivered before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        Message msg = got.get(0);
        assertEquals(3, msg.what);
        assertEquals(2, msg.arg1);
        Bundle data = msg.getData();
        // Gives the bundle a loader that knows MediaItem, which it needs if it has to unparcel the
        // list.
        data.setClassLoader(MediaItem.class.getClassLoader());
        assertEquals("root", data.getString("data_media_item_id"));
        ArrayList<MediaItem> items = data.getParcelableArrayList("data_media_item_list");
        assertEquals("a", items.get(0).getMediaId());
    }

    @Test
    public void sendResultReadsParcels() {
        Parcel p = Parcel.obtain();
        item("song").writeToParcel(p, 0);
        // The parcel is left at its end; sendResult rewinds it.
        new MultiplexedAdapter(ResultProbe.create(), 0).sendResult(Arrays.asList(p));
        // sent holds what the probe's onResultSent received: a list rebuilt from the parcel.
        assertEquals("song", ((List<MediaItem>) ResultProbe.sent).get(0).getMediaId());

        new MultiplexedAdapter(ResultProbe.create(), 0).sendResult("not a parcel");
        // A value that is not a list of parcels ends up sent as null.
        assertNull(ResultProbe.sent);
    }

    @Test
    public void audioServiceNotificationOnlyInForeground() {
        // setupService creates the service and runs its onCreate.
        AudioService service = Robolectric.setupService(AudioService.class);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        new TaskRunnable(service, 2).run();
        // Not in the foreground, so task kind 2 posts nothing under id 1124.
        assertNull(shadowOf(nm).getNotification(1124));
        // Setting the field puts the service in the foreground state without starting it as a
        // foreground service.
        service.inForeground = true;
        new TaskRunnable(service, 2).run();
        assertNotNull(shadowOf(nm).getNotification(1124));
    }

    @Test
    public void audioSessionEngineBuiltAndStartedOnce() {
        AudioSessionHolder holder = new AudioSessionHolder(RuntimeEnvironment.getApplication());
        AudioParams params = new AudioParams(true);
        List<Object> speaker = Arrays.asList("speaker");
        // The first run of kind 13 builds and starts the engine with the speaker devices.
        new DispatchTask(holder, params, new AudioConfig(speaker), 13).run();
        AudioEngineImpl engine = (AudioEngineImpl) holder.engine;
        // A second run with the earpiece must keep the first engine, params and devices.
        new DispatchTask(holder, params, new AudioConfig(Arrays.asList("earpiece")), 13).run();

        assertSame(engine, holder.engine);
        assertTrue(holder.started && engine.running);
        assertSame(params, engine.params);
        assertEquals(speaker, engine.devices);
        // The engine's router posts through a handler on the main looper.
        assertSame(Looper.getMainLooper(), engine.router.handler.getLooper());
    }
}
