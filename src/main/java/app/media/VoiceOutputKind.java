package app.media;

/**
 * The kinds of audio output; DeviceKindComparator sorts devices in this order.
 */
public enum VoiceOutputKind {
    Earpiece,
    Speaker,
    Wired,
    Bluetooth,
    Usb,
    HearingAid,
    BluetoothLe
}
