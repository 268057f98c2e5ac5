/*
 * Robolectric tests for the bug-report helpers: ShakeDetector's trigger, sample window and
 * cooldown; ImageLoader's sample size and its wait for a laid-out view; and BugReportCallback
 * passing picked images to MsrBugReportActivity. Shake times are written in milliseconds and
 * scaled to the nanoseconds that sensor events carry.
 */
package app.bugreport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import app.channel.ChannelRef;
import app.network.Config;
import app.network.HttpPolicy;
import app.notification.NotificationReplyHandler;
import app.plugin.ChannelHolder;
import channel.MethodInvoker;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import messages.Messenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import sh.measure.android.bugreport.MsrBugReportActivity;

@RunWith(RobolectricTestRunner.class)
public class BugReportTest {
    /**
     * Nanoseconds per millisecond, so 10_000 ms becomes 10_000_000_000 ns.
     */
    static final long MS = 1_000_000L;
    final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    /**
     * JUnit makes a new test object for each test method, so detector state never carries over
     * between tests.
     */
    final ShakeDetector detector = new ShakeDetector(null, new HttpPolicy(new Config()), NotificationReplyHandler.instance);

    // A hard shake sample (magnitude 28 over the default 24.5 threshold) at the given time.
    void shake(long ms) {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(ms * MS).setValues(new float[] {20, 20, 0}).build();
        detector.onSensorChanged(event);
    }

    @Test
    public void shakeTriggersOnTheBoundChannelThenCoolsDown() {
        Messenger messenger = new Messenger();
        List<String> calls = new ArrayList<>();
        // Records the name of each method call that arrives on the measure channel.
        messenger.answer("measure", (call, result) -> calls.add(call.method));
        ChannelRef ref = new ChannelRef();
        // The detector reaches the channel through the ChannelHolder that ref holds.
        ref.reference.set(new ChannelHolder(new MethodInvoker(messenger, "measure")));
        detector.channelRef = ref;
        // One sample alone does not trigger; the second, 100 ms later, does, with one call.
        shake(10_000);
        assertTrue(calls.isEmpty());
        shake(10_100);
        assertEquals(Arrays.asList("onShakeDetected"), calls);
        // Within the 5 s cooldown nothing counts.
        shake(11_000);
        shake(11_100);
        // 11_000 is 900 ms after the trigger at 10_100, well within the cooldown that ends at
        // 15_100.
        assertEquals(1, calls.size());
        // Samples further apart than the 1.5 s window do not add up.
        shake(16_000);
        shake(18_000);
        assertEquals(1, calls.size());
        // 18_100 is 100 ms after 18_000 and past the cooldown, so this pair gives the second call.
        shake(18_100);
        assertEquals(2, calls.size());
    }

    @Test
    public void shakeWithNoChannelStillCoolsDown() {
        shake(10_000);
        shake(10_100);
        // Without a channel, the trigger still records its time in nanoseconds and clears the
        // window, so the cooldown applies.
        assertEquals(10_100 * MS, detector.lastTriggerTime);
        assertTrue(detector.recentTimestamps.isEmpty());
    }

    @Test
    public void sampleSizeFitsTheTighterSideBetweenOneAndFour() {
        // 4000/1000 = 4 and 3000/1000 = 3, and the smaller wins; 9000/100 = 90 is capped at 4; an
        // image smaller than the target gives 1.
        assertEquals(3, ImageLoader.calculateSampleSize(4000, 3000, 1000, 1000));
        assertEquals(4, ImageLoader.calculateSampleSize(9000, 9000, 100, 100));
        assertEquals(1, ImageLoader.calculateSampleSize(100, 50, 1000, 1000));
    }

    File shot() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 400x200 PNG in the cache directory, read back by the load tests.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void fileIsDecodedOnceTheViewHasASize() throws Exception {
        File file = shot();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        // An array, so the lambdas can change the count.
        int[] loaded = {0};
        // Not laid out yet: the load waits for the view's size.
        ImageLoader.loadImageFromFile(view, file.getPath(), () -> loaded[0]++);
        assertEquals(0, loaded[0]);
        // Idling runs layout; once a size is known, the waiting load decodes once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded[0]);
        // The decoded image was set on the view.
        assertNotNull(view.getDrawable());
    }

    @Test
    public void zeroSizedViewsLoadWithoutReposting() throws Exception {
        File file = shot();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView gone = new ImageView(activity);
        gone.setVisibility(View.GONE);
        ImageView wrap = new ImageView(activity);
        root.addView(gone);
        root.addView(wrap, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Lets both views go through layout before the loads start.
        shadowOf(Looper.getMainLooper()).idle();
        int[] loaded = {0};
        // Laid out at zero size (wrap-content, no image yet): decoded at once, not downscaled.
        ImageLoader.loadImageFromUri(wrap, Uri.fromFile(file), () -> loaded[0]++);
        assertEquals(1, loaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // Gone, never laid out: nothing is reposted; it loads once shown.
        ImageLoader.loadImageFromFile(gone, file.getPath(), () -> loaded[0]++);
        // Nothing waits on the main looper after the call.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        gone.setVisibility(View.VISIBLE);
        // Once visible, the view is laid out and the held load runs, taking the count to 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loaded[0]);
    }

    @Test
    public void pickedImagesReachTheReportScreen() {
        // Created directly, not launched, so only its images list is exercised.
        MsrBugReportActivity activity = new MsrBugReportActivity();
        Uri one = Uri.parse("content://media/1");
        // Kind 1 takes a single Uri and adds it; a null result adds nothing.
        new BugReportCallback(activity, 1).onActivityResult(one);
        new BugReportCallback(activity, 1).onActivityResult(null);
        // Kind 0 takes a list, whose Uris are appended after the first one.
        new BugReportCallback(activity, 0).onActivityResult(Arrays.asList(Uri.parse("content://media/2")));
        assertEquals(Arrays.asList(one, Uri.parse("content://media/2")), activity.images);
    }
}
