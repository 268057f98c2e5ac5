// Stands for the Flutter event channel's sink (values towards the Dart side).
package plugin;

public interface SuccessSink {
    void success(Object event);
}
