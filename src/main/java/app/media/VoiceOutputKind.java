/*
 * Lists the output kinds, each tied to the call route that reaches it. Usb shares WiredHeadset,
 * and HearingAid and BluetoothLe share Bluetooth, so one route can serve several kinds. Reordering
 * the constants changes the device sort order.
 */
package app.media;

import media.AudioRoute;

/**
 * The kinds of audio output; DeviceKindComparator sorts devices in this order. route is the call
 * route that reaches a device of the kind.
 */
public enum VoiceOutputKind {
    Earpiece(AudioRoute.Earpiece),
    Speaker(AudioRoute.Speaker),
    Wired(AudioRoute.WiredHeadset),
    Bluetooth(AudioRoute.Bluetooth),
    Usb(AudioRoute.WiredHeadset),
    HearingAid(AudioRoute.Bluetooth),
    BluetoothLe(AudioRoute.Bluetooth);

    public final AudioRoute route;

    VoiceOutputKind(AudioRoute route) {
        this.route = route;
    }
}
