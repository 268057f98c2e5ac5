// Stands for WebRTC's audio track sink.
package org.webrtc;

public interface AudioTrackSink {}
