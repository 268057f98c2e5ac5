// Stands for the WebRTC plugin's small posted tasks under this renamed name (kind 8: a main-thread result's success, kind 15: a failed stop of recording).
package com.cloudwebrtc.webrtc.audio;

import app.channel.MainThreadResult;

public class b_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public b_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((MainThreadResult) first).messenger.success(second);
                return;
            case 15:
                ((app.messaging.MethodResult) first).error("stopRecordingFailed", ((Throwable) second).getMessage(), null);
                return;
            default:
                throw new IllegalStateException("b_2 kind " + kind);
        }
    }
}
