// Stands for a generated dependency component: its kind and parts. Kind 22 makes the standard
// integrity manager from its service client (first) and token provider factory (second); kind 0 makes
// the service client.
package shared;

import app.core.ManagerSource;
import app.integrity.TokenHelper;
import app.integrity.TokenManager;
import app.integrity.TokenRequester;

public class Component implements ManagerSource {
    public final int kind;
    public final Object first;
    public final Object second;

    public Component(Object first, Object second, Object third) {
        this(0, first, second);
    }

    public Component(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object getManager() {
        switch (kind) {
            case 22:
                return new TokenManager((TokenHelper) ((ManagerSource) first).getManager(), (TokenRequester) ((ManagerSource) second).getManager());
            default:
                return new TokenHelper();
        }
    }
}
