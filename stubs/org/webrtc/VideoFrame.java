// Stands for WebRTC's video frame (the native engine is not here): released once rendered.
package org.webrtc;

public class VideoFrame {
    public boolean released;

    /**
     * Only sets the flag; WebRTC's release releases the frame's refcounted buffer.
     */
    public void release() {
        released = true;
    }

    public interface I420Buffer {
        void release();
    }
}
