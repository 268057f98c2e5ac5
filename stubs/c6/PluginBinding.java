// Stands for the Flutter engine's mouse cursor plugin ("flutter/mousecursor"): Dart's
// "activateSystemCursor" {kind} goes to handler; cursorIds caches names to pointer ids.
package c6;

import channel.MethodInvoker;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import m5.MouseCursorViewDelegate;
import messages.Messenger;

public class PluginBinding {
    public static HashMap<String, Integer> cursorIds;
    public final MouseCursorViewDelegate view;
    public Consumer<String> handler;

    public PluginBinding(Messenger messenger, MouseCursorViewDelegate view) {
        this.view = view;
        new MethodInvoker(messenger, "flutter/mousecursor").setMethodCallHandler((call, result) -> {
            if (handler == null || !call.method.equals("activateSystemCursor")) {
                result.notImplemented();
                return;
            }
            try {
                handler.accept((String) ((Map<?, ?>) call.arguments).get("kind"));
                result.success(true);
            } catch (Exception e) {
                result.error("error", "Error when setting cursors: " + e.getMessage(), null);
            }
        });
    }
}
