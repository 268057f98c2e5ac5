// Stands for a plugin's holder of its method channel, set while attached to the engine.
package bridge;

import channel.MethodInvoker;

public class MethodHolder {
    public MethodInvoker invoker;
}
