// Stands for the WebRTC plugin's small posted tasks under this renamed name (kind 1: a result's notImplemented).
package com.cloudwebrtc.webrtc.utils;

import app.messaging.MethodResult;

public class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((MethodResult) target).notImplemented();
                return;
            default:
                throw new IllegalStateException("a_2 kind " + kind);
        }
    }
}
