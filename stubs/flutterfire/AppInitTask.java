// Stands for FlutterFire core's job that describes a set-up app to the Dart side: its name,
// options, data collection setting and the other plugins' constants (none here).
package flutterfire;

import datacollection.DataCollectionConfigStorage;

import firebase.FirebaseApp;

import java.util.HashMap;
import java.util.LinkedHashMap;

import tasks.TaskSource;

public class AppInitTask implements Runnable {
    public final FirebaseApp app;
    public final TaskSource source;
    public final CorePlugin plugin;

    public AppInitTask(FirebaseApp app, TaskSource source, CorePlugin plugin) {
        this.app = app;
        this.source = source;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        try {
            DataCollectionConfigStorage storage = app.dataCollectionConfigStorage.get();
            LinkedHashMap<String, Object> reply = new LinkedHashMap<>();
            reply.put("name", app.name);
            reply.put("options", app.options);
            reply.put("isAutomaticDataCollectionEnabled", storage.dataCollectionDefaultEnabled);
            reply.put("pluginConstants", new HashMap<>());
            source.setResult(reply);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
