// Stands for Firebase's FirebaseApp: the named apps set up in this process (no backend behind them),
// over the app's own copy of its core (AppInstance).
package firebase;

import android.content.Context;

import app.notification.AppInstance;
import app.notification.ProviderFactory;

import datacollection.DataCollectionConfigStorage;

import eventbus.BusEvent;

import events.HandlerBus;

import java.util.HashMap;
import java.util.function.Supplier;

public class FirebaseApp extends AppInstance {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    // The same map as AppInstance.INSTANCES.
    public static final HashMap<String, AppInstance> apps = INSTANCES;

    public final AppOptions options;
    public final Supplier<DataCollectionConfigStorage> dataCollectionConfigStorage;
    public boolean deleted;
    // The app's events; its subscribers run on the publishing thread.
    public final HandlerBus bus = new HandlerBus(Runnable::run);

    public FirebaseApp(Context context, String name, AppOptions options) {
        super(context, name);
        this.options = options;
        // Made once, when first read.
        kotlin.Lazy storage = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, () -> new ProviderFactory(0, this, applicationContext).get());
        this.dataCollectionConfigStorage = () -> (DataCollectionConfigStorage) storage.getValue();
    }

    // Sets up an app under a name once (a second app under the same name is refused) and starts
    // its components.
    public static FirebaseApp initialize(AppOptions options, Context context, String name) {
        FirebaseApp app;
        synchronized (LOCK) {
            // The name is used as given here, while Firebase's initializeApp trims it before
            // looking it up or storing it.
            if (apps.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            app = new FirebaseApp(context, name, options);
            apps.put(name, app);
        }
        app.initialize();
        return app;
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            FirebaseApp app = (FirebaseApp) apps.get(DEFAULT_APP_NAME);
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
        // Here the event goes out on every call, even when the setting is unchanged, and the
        // choice is not saved; Firebase's own storage writes it to shared preferences and
        // publishes only when the value changes.
        bus.publish(new BusEvent());
    }

    public void checkNotDeleted() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
