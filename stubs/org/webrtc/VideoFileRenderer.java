// Stands for WebRTC's video file renderer (the native engine is not here): counts the frames it
// is given and releases them.
package org.webrtc;

public class VideoFileRenderer {
    public int frames;

    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        renderer.frames++;
        buffer.release();
        frame.release();
    }
}
