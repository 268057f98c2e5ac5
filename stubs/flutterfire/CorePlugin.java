// Stands for FlutterFire core's plugin, which answers the Dart side's initializeApp.
package flutterfire;

public class CorePlugin {
}
