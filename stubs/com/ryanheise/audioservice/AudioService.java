// Stands for the audio_service plugin's media service: the running instance, its foreground flag and
// its notification.
package com.ryanheise.audioservice;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioService extends Service {
    public static AudioService instance;
    // True while the service is in the foreground.
    public boolean inForeground;

    /** Builds the media notification on the plugin's channel. */
    public Notification buildNotification() {
        return new Notification.Builder(this, getPackageName() + ".channel").build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
