// Stands for the Flutter loader's start-up task.
package loader;

public class InitTask {
    public final FlutterLoader owner;

    public InitTask(FlutterLoader owner) {
        this.owner = owner;
    }
}
