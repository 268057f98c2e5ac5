// Stands for a generated dependency factory over a component provider: makes the integrity token
// provider factory over the component's service client.
package app.bridge;

import app.core.ManagerSource;
import app.integrity.TokenHelper;
import app.integrity.TokenRequester;
import memo.Memoized;

public class BridgeFactory implements ManagerSource {
    public final Memoized component;

    public BridgeFactory(Memoized component) {
        this.component = component;
    }

    @Override
    public Object getManager() {
        return new TokenRequester((TokenHelper) component.getManager());
    }
}
