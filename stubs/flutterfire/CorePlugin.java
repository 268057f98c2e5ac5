// Stands for FlutterFire core's plugin, which answers the Dart side's initializeApp.
package flutterfire;

import android.content.Context;

import app.callbacks.TranslationTask;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import tasks.Task;
import tasks.TaskSource;

public class CorePlugin {
    // Set once the plugin is attached to an engine.
    public Context applicationContext;

    // Sets up a Firebase app from the Dart side's options on the shared pool (TranslationTask's
    // Firebase kind); the task ends with the app's description or the failure.
    public Task initializeApp(String appName, FirebaseOptionsMessage options) {
        TaskSource source = new TaskSource();
        FlutterFirebasePlugin.cachedThreadPool.execute(new TranslationTask(applicationContext, options, appName, source, this, 4));
        return source.task;
    }
}
