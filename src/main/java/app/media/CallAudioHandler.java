/*
 * Answers three method-channel calls about call audio. setAudioRoute turns a route name into an
 * AudioRoute, cancels any reapply still queued on the router's handler, and runs a
 * TranslationTask. listOutputs and getOutputDevices both read the communication devices through
 * AudioRouteUtils: the first as a set of device types, the second as one map per device. Every
 * call ends in exactly one success, error or notImplemented answer.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import app.callbacks.TranslationTask;
import app.messaging.CallHandler;
import app.messaging.ChannelCall;
import app.messaging.MethodResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import media.AudioRoute;

import messaging.CallAudioRouter;

/**
 * The calls channel (README, "Channels"): sets the call's audio route and lists the outputs.
 */
public final class CallAudioHandler implements CallHandler {
    // The route is applied now, 200 ms later and 500 ms after that (TranslationTask kind 3).
    public static final List REAPPLY_DELAYS = Arrays.asList(0L, 200L, 500L);
    public final CallAudioRouter router;
    public final AudioManager audioManager;
    /**
     * Read once at construction from the telephony system feature, and passed to listOutputs on
     * every call.
     */
    public final boolean earpieceAvailable;

    public CallAudioHandler(CallAudioRouter router, Context context) {
        this.router = router;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.earpieceAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    @Override
    public void onMethodCall(ChannelCall call, MethodResult result) {
        switch (call.method) {
            case "setAudioRoute": {
                // The names listOutputs gives.
                int index = Arrays.asList("speaker", "earpiece", "headset", "bluetooth").indexOf(call.argument("route"));
                // A missing route argument is null, which indexOf also reports as -1. It gets the
                // same invalid_route error, and the current route is left alone.
                if (index < 0) {
                    result.error("invalid_route", "Unknown route: " + call.argument("route"), null);
                    return;
                }
                // A new route replaces the pending reapply of the one before.
                if (router.source != null) {
                    ((Handler) router.state).removeCallbacks((Runnable) router.source);
                }
                // AudioRoute.values()[index] picks the constant by position, so the name list
                // above must keep AudioRoute's declaration order. For example, "headset" is index
                // 2 and selects the third constant.
                new TranslationTask(router, audioManager, AudioRoute.values()[index], call.argument("deviceId"), REAPPLY_DELAYS).run();
                // Success is sent as soon as run returns, not after the delayed reapplies.
                result.success(null);
                return;
            }
            case "listOutputs": {
                // A set, so two devices of the same type, such as two Bluetooth headsets, count
                // once.
                HashSet types = new HashSet();
                for (Object device : AudioRouteUtils.getCommunicationDevices(audioManager)) {
                    types.add(((AudioDeviceInfo) device).getType());
                }
                result.success(AudioRouteUtils.listOutputs(types, earpieceAvailable));
                return;
            }
            case "getOutputDevices": {
                // Devices of known kinds, in DeviceKindComparator's order; active is the current
                // communication device.
                AudioDeviceInfo current = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? audioManager.getCommunicationDevice() : null;
                // Before Android S there is no communication device to ask for. current then stays
                // null and every entry is reported with active false.
                ArrayList<VoiceOutputDevice> devices = new ArrayList<>();
                for (Object item : AudioRouteUtils.getCommunicationDevices(audioManager)) {
                    AudioDeviceInfo device = (AudioDeviceInfo) item;
                    VoiceOutputKind kind = AudioRouteUtils.toOutputDevice(device.getType());
                    // Device types that toOutputDevice does not map give null and are left out of
                    // the list.
                    if (kind != null) {
                        CharSequence name = device.getProductName();
                        // Active is decided by comparing ids, not object identity; a missing
                        // product name is sent as null.
                        devices.add(new VoiceOutputDevice(device.getId(), kind, name == null ? null : name.toString(), current != null && current.getId() == device.getId()));
                    }
                }
                // The sort happens before the conversion to maps, so the answer keeps the
                // comparator's kind order.
                devices.sort(new DeviceKindComparator());
                ArrayList list = new ArrayList();
                for (VoiceOutputDevice device : devices) {
                    // Each device becomes a map with id, kind as the enum constant name (for
                    // example "Bluetooth"), name and active.
                    HashMap map = new HashMap();
                    map.put("id", device.id);
                    map.put("kind", device.kind.name());
                    map.put("name", device.name);
                    map.put("active", device.active);
                    list.add(map);
                }
                result.success(list);
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
