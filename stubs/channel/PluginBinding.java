// Stands for the Flutter engine's localization channel ("flutter/localization"): invoker sends
// "setLocale" to Dart, and Dart's "Localization.getStringResource" {key, locale} asks handler.
package channel;

import messages.Messenger;

public class PluginBinding {
    public final MethodInvoker invoker;
    public LocalizationHandler handler;

    public PluginBinding(Messenger messenger) {
        // Uses the standard codec here; the engine's localization channel encodes with the JSON
        // method codec.
        invoker = new MethodInvoker(messenger, "flutter/localization");
        invoker.setMethodCallHandler((call, result) -> {
            if (handler != null && call.method.equals("Localization.getStringResource")) {
                result.success(handler.localizedString(call.argument("key"), call.argument("locale")));
            } else {
                result.notImplemented();
            }
        });
    }
}
