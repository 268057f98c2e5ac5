// Stands for the Flutter engine's loader (the engine is not here).
package loader;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterLoader {
    public final FlutterJNI flutterJni = new FlutterJNI();
}
