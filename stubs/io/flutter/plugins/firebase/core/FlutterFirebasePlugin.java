// Stands for FlutterFire core's shared state: auth domains by app name and the plugins' thread pool.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlutterFirebasePlugin {
    public static final Map<String, String> customAuthDomain = new HashMap<>();
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
