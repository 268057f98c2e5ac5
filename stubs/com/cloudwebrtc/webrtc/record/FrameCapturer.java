// Stands for flutter-webrtc's frame capturer (the video engine is not here): a stops the capture.
package com.cloudwebrtc.webrtc.record;

public class FrameCapturer {
    public boolean capturing = true;

    public static void a(FrameCapturer capturer) {
        capturer.capturing = false;
    }
}
