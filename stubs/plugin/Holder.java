// Stands for the FlutterFire messaging plugin, which hands its token jobs to FirebaseMessagingTask.
package plugin;

public class Holder {
}
