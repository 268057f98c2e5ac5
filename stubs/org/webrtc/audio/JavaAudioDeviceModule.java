// Stands for WebRTC's Java audio device module (the native engine and microphone are not here).
package org.webrtc.audio;

public class JavaAudioDeviceModule {
    public boolean recording;

    public void requestStopRecording() {
        recording = false;
    }
}
