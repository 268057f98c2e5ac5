// Stands for a WebRTC plugin's handle on an audio track.
package y5;

import org.webrtc.AudioTrackSink;

public interface AudioTrackHandle {
    void addSink(AudioTrackSink sink);

    void removeSink(AudioTrackSink sink);

    String id();
}
