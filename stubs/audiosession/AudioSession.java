// Stands for the WebRTC plugin's audio session: the handler its results are posted on.
package audiosession;

import android.os.Handler;

public class AudioSession {
    public final Handler handler;

    public AudioSession(Handler handler) {
        this.handler = handler;
    }
}
