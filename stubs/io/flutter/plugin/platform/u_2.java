// Stands for a Flutter engine platform-view piece (the engine is not here): e sets whether it is active.
package io.flutter.plugin.platform;

public class u_2 {
    public boolean active = true;

    public void e(boolean active) {
        this.active = active;
    }
}
