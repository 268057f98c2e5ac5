// Stands for Firebase's FirebaseApp: the named apps set up in this process (no backend behind them).
package firebase;

import android.content.Context;

import datacollection.DataCollectionConfigStorage;

import eventbus.BusEvent;

import events.HandlerBus;

import java.util.HashMap;
import java.util.function.Supplier;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    public static final HashMap<String, FirebaseApp> apps = new HashMap<>();

    public final String name;
    public final AppOptions options;
    public final Context applicationContext;
    public final Supplier<DataCollectionConfigStorage> dataCollectionConfigStorage;
    public boolean deleted;
    // The app's events; its subscribers run on the publishing thread.
    public final HandlerBus bus = new HandlerBus(Runnable::run);

    public FirebaseApp(Context context, String name, AppOptions options) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.options = options;
        DataCollectionConfigStorage storage = new DataCollectionConfigStorage(applicationContext, name);
        this.dataCollectionConfigStorage = () -> storage;
    }

    // Sets up an app under a name once; a second app under the same name is refused.
    public static FirebaseApp initialize(AppOptions options, Context context, String name) {
        synchronized (apps) {
            if (apps.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(context, name, options);
            apps.put(name, app);
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (apps) {
            FirebaseApp app = apps.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    // The app's data collection choice changes; subscribers are told (TaskRunnable kind 1).
    public void setDataCollectionDefaultEnabled(boolean enabled) {
        DataCollectionConfigStorage storage = dataCollectionConfigStorage.get();
        synchronized (storage) {
            storage.dataCollectionDefaultEnabled = enabled;
        }
        bus.publish(new BusEvent());
    }

    public void checkNotDeleted() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
