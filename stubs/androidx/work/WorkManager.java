// Stands for androidx.work's WorkManager: a small replacement, one per application, that keeps
// the unique work queue (name to request, with its input data). Nothing runs the work here.
package androidx.work;

import android.content.Context;
import java.util.LinkedHashMap;

public final class WorkManager {
    private static WorkManager instance;
    public final Context context;
    public final LinkedHashMap<String, OneTimeWorkRequest> uniqueWork = new LinkedHashMap<>();

    WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context gets a fresh instance with an empty queue; androidx.work
        // keeps one instance per process.
        if (instance == null || instance.context != application) {
            instance = new WorkManager(application);
        }
        return instance;
    }

    public synchronized void enqueueUniqueWork(String name, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        // KEEP leaves work already queued under this name as it is.
        if (policy == ExistingWorkPolicy.KEEP && uniqueWork.containsKey(name)) {
            return;
        }
        uniqueWork.put(name, request);
    }
}
