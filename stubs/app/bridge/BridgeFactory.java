// Stands for a generated dependency factory over a component provider.
package app.bridge;

import memo.Memoized;

public class BridgeFactory {
    public final Memoized component;

    public BridgeFactory(Memoized component) {
        this.component = component;
    }
}
