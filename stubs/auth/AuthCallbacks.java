// Stands for the web-auth plugin's pending sign-in answers: the Dart call waiting for a redirect,
// by the redirect URI's scheme.
package auth;

import app.messaging.MethodResult;

import java.util.HashMap;

public abstract class AuthCallbacks {
    public static final HashMap<String, MethodResult> callbacks = new HashMap<>();
}
