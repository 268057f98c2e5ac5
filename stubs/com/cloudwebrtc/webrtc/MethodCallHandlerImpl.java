// Stands for the WebRTC plugin's method call handler (the native engine is not here): the event
// stream to Dart, and the posted step telling it of a track.
package com.cloudwebrtc.webrtc;

import app.messaging.SinkBinder;

import java.util.LinkedHashMap;

import org.webrtc.MediaStreamTrack;

public class MethodCallHandlerImpl {
    // The plugin's event stream to Dart; null while none listens.
    public SinkBinder eventSink;

    /** Sends Dart the event about the track of a stream of a peer connection. */
    public static void a(MethodCallHandlerImpl handler, MediaStreamTrack track, String event, String streamId, String peerConnectionId) {
        if (handler.eventSink == null) {
            return;
        }
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("event", event);
        params.put("streamId", streamId);
        params.put("peerConnectionId", peerConnectionId);
        params.put("trackId", track.id());
        handler.eventSink.success(params);
    }
}
