// Stands for WebRTC's audio track (the native engine is not here): the sinks its audio goes to.
package org.webrtc;

import java.util.ArrayList;

public class AudioTrack extends MediaStreamTrack {
    public final ArrayList<AudioTrackSink> sinks = new ArrayList<>();

    public AudioTrack(String trackId) {
        super(trackId);
    }

    public void addSink(AudioTrackSink sink) {
        sinks.add(sink);
    }

    public void removeSink(AudioTrackSink sink) {
        sinks.remove(sink);
    }
}
