// Stands for FlutterFire core's plugin registry. No other FlutterFire plugin registers here, so
// telling them Firebase core was set up again is done at once.
package io.flutter.plugins.firebase.core;

import s3.i_2;

public final class FlutterFirebasePluginRegistry {
    public static void a(i_2 source) {
        source.b(null);
    }
}
