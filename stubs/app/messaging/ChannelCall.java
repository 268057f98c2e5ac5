// Stands for the Flutter engine's method call: a method name and its arguments (a and b are the
// same two members under the names Kotlin callers use).
package app.messaging;

import java.util.Map;

public class ChannelCall {
    public final String method;
    public final Object arguments;
    public final String a;
    public final Object b;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
        this.a = method;
        this.b = arguments;
    }

    /** One entry of map arguments; null when the arguments are null. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        // JSONObject arguments also throw here, whereas Flutter's MethodCall reads them with
        // opt(key).
        throw new ClassCastException();
    }

    public <T> T a(String key) {
        return argument(key);
    }
}
