// Stands for the WebRTC plugin's method call handler (the native engine is not here); its posted
// track steps are filled by another issue and throw UnsupportedOperationException.
package com.cloudwebrtc.webrtc;

import org.webrtc.MediaStreamTrack;

public class MethodCallHandlerImpl {
    public static void a(MethodCallHandlerImpl handler, MediaStreamTrack track, String first, String second, String third) {
        throw new UnsupportedOperationException("MethodCallHandlerImpl.a");
    }
}
