/*
 * Ordinals run Speaker 0, Earpiece 1, WiredHeadset 2, Bluetooth 3.
 */
package media;

/**
 * Where a call's audio goes. CallAudioRouter's switches read these by declaration order.
 */
public enum AudioRoute {
    Speaker,
    Earpiece,
    WiredHeadset,
    Bluetooth
}
