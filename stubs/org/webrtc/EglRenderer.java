// Stands for WebRTC's EGL renderer (the native engine is not here): its frame listeners, and the
// render-thread steps that drop a listener and release the waiting caller.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public final List<Object> listeners = new ArrayList<>();

    public interface FrameListener {
    }

    public interface RenderListener {
    }

    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.listeners.remove(listener);
        latch.countDown();
    }

    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        renderer.listeners.remove(listener);
        latch.countDown();
    }
}
