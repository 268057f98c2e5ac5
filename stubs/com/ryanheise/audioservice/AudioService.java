// Stands for the audio_service plugin's media service: the running instance, its foreground flag and
// its notification.
package com.ryanheise.audioservice;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioService extends Service {
    public static AudioService J;
    // True while the service is in the foreground.
    public boolean F;

    /** Builds the media notification on the plugin's channel. */
    public Notification j() {
        return new Notification.Builder(this, getPackageName() + ".channel").build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
