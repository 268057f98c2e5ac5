// Stands for the Flutter engine's native interface (the engine is not here).
package io.flutter.embedding.engine;

public class FlutterJNI {
    /** Warms the engine's font manager: nothing to warm without the engine. */
    public void prefetchDefaultFontManager() {
    }
}
