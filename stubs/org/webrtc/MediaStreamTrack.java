// Stands for WebRTC's media track (the native engine is not here): its id.
package org.webrtc;

public class MediaStreamTrack {
    public final String trackId;

    public MediaStreamTrack(String trackId) {
        this.trackId = trackId;
    }

    public String id() {
        return trackId;
    }
}
