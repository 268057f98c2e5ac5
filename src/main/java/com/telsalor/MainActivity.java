package com.telsalor;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import Z4.FlutterView;

import app.media.KeyboardStateHandler;
import app.messaging.EventChannel;

import messages.Messenger;

/**
 * The app's start: shows the Flutter view and registers the app's channels with the host
 * (README, "Channels").
 */
public class MainActivity extends Activity {
    public final Messenger messenger = new Messenger();
    public FlutterView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new FlutterView(this);
        setContentView(view);
        new EventChannel(messenger, "com.telsalor/keyboard_state").setStreamHandler(new KeyboardStateHandler(this));
    }
}
