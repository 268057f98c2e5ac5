/*
 * Checks CallAudioRouter and the com.telsalor/calls channel in MainActivity as they choose call
 * audio outputs along three paths: communication devices from API 31, speakerphone and Bluetooth
 * SCO below API 31, and live CallkitConnection audio states for one manufacturer. setUp builds a
 * router on an unstarted MainActivity and gives the shadow audio manager four communication
 * devices with ids 11, 12, 13 and 17; the assertions read the current device's id. Other tests
 * cover the channel's timed reapply of a route, how outputs are listed, the AudioRouteUtils
 * helpers, and releasing a router built over a SessionStore.
 */
package messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.telecom.CallAudioState;

import app.media.AudioRouteUtils;
import app.results.MethodResultImpl;

import com.hiennv.flutter_callkit_incoming.CallkitConnection;
import com.hiennv.flutter_callkit_incoming.SharedPreferencesUtilsKt;
import com.telsalor.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import media.AudioRoute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import session.SessionStore;
import storage.MonitorHolder;

@RunWith(RobolectricTestRunner.class)
public class CallAudioRouterTest {
    Context context = RuntimeEnvironment.getApplication();
    AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    ShadowAudioManager shadow = shadowOf(audio);
    CallAudioRouter router;

    /** A device of the type with the id and address. */
    static AudioDeviceInfo device(int type, int id, String address) {
        AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        // AudioDeviceInfoBuilder sets only the type, so the id and address are written by
        // reflection into the port's handle and into the port. getId then returns the given id.
        Object port = ReflectionHelpers.getField(info, "mPort");
        ReflectionHelpers.setField(ReflectionHelpers.getField(port, "mHandle"), "mId", id);
        ReflectionHelpers.setField(port, "mAddress", address);
        return info;
    }

    @Before
    public void setUp() {
        router = new CallAudioRouter(Robolectric.buildActivity(MainActivity.class).get());
        // Only the type-7 device, id 17, has an address; it is the one the Bluetooth route picks
        // below.
        shadow.setAvailableCommunicationDevices(Arrays.asList(device(1, 11, ""), device(2, 12, ""),
                device(3, 13, ""), device(7, 17, "AA:BB:CC:DD:EE:01")));
    }

    /**
     * Reads the id of the current communication device; this throws if none is set, so tests that
     * expect none check getCommunicationDevice for null instead.
     */
    int current() {
        return audio.getCommunicationDevice().getId();
    }

    @Test
    public void routesThroughCommunicationDevicesFromApi31() {
        // Bluetooth with no device id selects the device with id 17, sets MODE_IN_COMMUNICATION
        // and leaves the speakerphone off.
        router.setAudioRoute(audio, AudioRoute.Bluetooth, null, false);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(17, current());
        assertFalse(audio.isSpeakerphoneOn());
        // The requested Bluetooth device does not fit the headset route: the first headset type is used.
        router.setAudioRoute(audio, AudioRoute.WiredHeadset, 17, false);
        // The fallback picks id 13, and Earpiece then picks id 11.
        assertEquals(13, current());
        router.setAudioRoute(audio, AudioRoute.Earpiece, null, false);
        assertEquals(11, current());
        // On this path Speaker is selected by turning the speakerphone on and clearing the
        // communication device, not by choosing the device with id 12.
        router.setAudioRoute(audio, AudioRoute.Speaker, null, false);
        assertNull(audio.getCommunicationDevice());
        assertTrue(audio.isSpeakerphoneOn());
    }

    /** The system side of Bluetooth SCO: starting it turns it on. */
    @Implements(AudioManager.class)
    public static class ShadowScoAudioManager extends ShadowAudioManager {
        @Implementation
        protected void startBluetoothSco() {
            // Tying startBluetoothSco and stopBluetoothSco to the SCO flag lets the test observe
            // the router's SCO calls through isBluetoothScoOn.
            setBluetoothScoOn(true);
        }

        @Implementation
        protected void stopBluetoothSco() {
            setBluetoothScoOn(false);
        }
    }

    @Test
    @Config(shadows = ShadowScoAudioManager.class)
    public void routesThroughSpeakerphoneAndScoBelowApi31() {
        // SDK_INT is set to 30 to take the branch below API 31 and is set back in finally, because
        // the static change would otherwise leak into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            router.setAudioRoute(audio, AudioRoute.Speaker, null, false);
            assertTrue(audio.isSpeakerphoneOn());
            router.setAudioRoute(audio, AudioRoute.Bluetooth, null, false);
            assertFalse(audio.isSpeakerphoneOn());
            assertTrue(audio.isBluetoothScoOn());
            router.setAudioRoute(audio, AudioRoute.Earpiece, null, false);
            assertFalse(audio.isBluetoothScoOn());
            // Below API 31 the communication device stays null; Earpiece only stops SCO.
            assertNull(audio.getCommunicationDevice());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void samsungRoutesThroughLiveCallConnections() {
        // The manufacturer set here selects the connection path. Connection c1 starts on the
        // earpiece, allows earpiece, speaker and Bluetooth in its mask, and knows one Bluetooth
        // device whose address equals that of the device with id 17.
        ShadowBuild.setManufacturer("samsung");
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01");
        int mask = CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER | CallAudioState.ROUTE_BLUETOOTH;
        CallkitConnection connection = new CallkitConnection("c1", new CallAudioState(false, CallAudioState.ROUTE_EARPIECE, mask, null, Collections.singletonList(headset)));
        // "gone" has no live connection and is skipped.
        context.getSharedPreferences(SharedPreferencesUtilsKt.PREFS, 0).edit()
                .putString(SharedPreferencesUtilsKt.ACTIVE_CALLS, "[{\"id\":\"c1\"},{\"id\":\"gone\"}]").commit();
        // The speakerphone is turned on first so the reset on entering the connection path can be
        // observed.
        audio.setSpeakerphoneOn(true);
        router.setAudioRoute(audio, AudioRoute.Speaker, null, false);
        // Entering the connection path resets the audio manager's routing.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(CallAudioState.ROUTE_SPEAKER, connection.getCallAudioState().getRoute());
        // The chosen device's address is matched against the connection's Bluetooth devices.
        router.setAudioRoute(audio, AudioRoute.Bluetooth, 17, false);
        assertEquals(CallAudioState.ROUTE_BLUETOOTH, connection.getCallAudioState().getRoute());
        // The device with id 17 has address AA:BB:CC:DD:EE:01, the same as headset, so headset
        // becomes the connection's active Bluetooth device.
        assertEquals(headset, connection.getCallAudioState().getActiveBluetoothDevice());
        // A route outside the connection's mask is not asked for.
        router.setAudioRoute(audio, AudioRoute.WiredHeadset, null, true);
        // The route stays at Bluetooth from the previous call.
        assertEquals(CallAudioState.ROUTE_BLUETOOTH, connection.getCallAudioState().getRoute());
    }

    MethodResultImpl call(MainActivity activity, String method, Object arguments) {
        return activity.messenger.call("com.telsalor/calls", method, arguments);
    }

    @Test
    public void callsChannelAppliesTheRouteAgainAfter200And500Ms() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        AudioDeviceInfo earpiece = audio.getAvailableCommunicationDevices().get(0);
        assertTrue(call(activity, "setAudioRoute", Map.of("route", "bluetooth")).answered);
        assertEquals(17, current());
        // The device is moved back to the earpiece (id 11) before each timed reapply. The first
        // reapply at 200 ms restores 17; the second runs 500 ms after it, at 700 ms. So at 699 ms
        // the device is still 11, and the next millisecond brings 17 back.
        audio.setCommunicationDevice(earpiece);
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(17, current());
        audio.setCommunicationDevice(earpiece);
        looper.idleFor(Duration.ofMillis(499));
        assertEquals(11, current());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(17, current());
        // A new route drops the pending reapply of the one before.
        call(activity, "setAudioRoute", Map.of("route", "headset"));
        call(activity, "setAudioRoute", Map.of("route", "earpiece", "deviceId", 11));
        // After a full second every pending reapply has fired and the device is still id 11, so
        // none of the headset's reapplies ran.
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(11, current());
        // A route name the channel does not know is answered with the invalid_route error code.
        assertEquals("invalid_route", call(activity, "setAudioRoute", Map.of("route", "car")).errorCode);
    }

    @Test
    public void callsChannelListsOutputsAndDevicesByKind() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five devices this time, including an extra type-8 device with id 18; the device with id
        // 13 is made current.
        shadow.setAvailableCommunicationDevices(Arrays.asList(device(7, 17, "AA"), device(3, 13, ""), device(2, 12, ""), device(1, 11, ""), device(8, 18, "")));
        audio.setCommunicationDevice(audio.getAvailableCommunicationDevices().get(1));
        // Earpiece is missing although a type-1 device is present, which matches the helper test
        // below where the earpiece appears only without a headset.
        assertEquals(Arrays.asList("speaker", "headset", "bluetooth"), call(activity, "listOutputs", null).value);
        List<Map> devices = (List<Map>) call(activity, "getOutputDevices", null).value;
        // Four entries come back for five devices, ordered Earpiece, Speaker, Wired, Bluetooth
        // regardless of input order. Only the current id-13 device is marked active.
        assertEquals(4, devices.size());
        assertEquals(Arrays.asList("Earpiece", "Speaker", "Wired", "Bluetooth"), Arrays.asList(devices.get(0).get("kind"), devices.get(1).get("kind"), devices.get(2).get("kind"), devices.get(3).get("kind")));
        assertEquals(Arrays.asList(13, true), Arrays.asList(devices.get(2).get("id"), devices.get(2).get("active")));
        assertEquals(false, devices.get(3).get("active"));
    }

    @Test
    public void listsEarpieceWithoutHeadsetAndAlwaysSpeaker() {
        // {1, 23} without a headset gives speaker, earpiece and bluetooth. An empty set still
        // gives speaker, which comes first in both lists.
        assertEquals(Arrays.asList("speaker", "earpiece", "bluetooth"), AudioRouteUtils.listOutputs(new HashSet<>(Arrays.asList(1, 23)), false));
        assertEquals(Arrays.asList("speaker"), AudioRouteUtils.listOutputs(new HashSet<>(), false));
    }

    @Test
    public void matchesAddressesIgnoringCaseOrByPrefixBeforeXX() {
        // Case is ignored for a full match. In "AA:BBXX" only the part before XX is compared, and
        // AA:BB is a prefix of aa:bb:cc. "AA:BC" is not a prefix, and a pair of blanks does not
        // match.
        assertTrue(AudioRouteUtils.isSameLocale("aa:bb:cc", "AA:BB:CC"));
        assertTrue(AudioRouteUtils.isSameLocale("AA:BBXX", "aa:bb:cc"));
        assertFalse(AudioRouteUtils.isSameLocale("AA:BC", "aa:bb:cc"));
        assertFalse(AudioRouteUtils.isSameLocale(" ", " "));
    }

    @Test
    public void releaseClosesItsChannelOnce() throws Exception {
        File dir = context.getCacheDir();
        int[] aborts = {0};
        // The subclass counts abort calls so the test can check that release aborts the editor
        // only once.
        SessionStore editor = new SessionStore(dir, "entry") {
            @Override
            public void abort() throws java.io.IOException {
                aborts[0]++;
                super.abort();
            }
        };
        CallAudioRouter request = new CallAudioRouter(new MonitorHolder(), editor);
        // entry.1.tmp exists in the cache directory once the router is built over the editor.
        assertTrue(new File(dir, "entry.1.tmp").exists());
        // release runs twice, yet the event channel is closed, the editor is aborted exactly once,
        // and the temporary file is gone afterwards.
        request.release();
        request.release();
        assertTrue(((channel.EventChannel) request.resource).closed);
        assertEquals(1, aborts[0]);
        assertFalse(new File(dir, "entry.1.tmp").exists());
    }
}
