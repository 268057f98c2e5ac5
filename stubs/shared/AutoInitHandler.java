// Stands for Firebase Messaging's data-collection event handler, which holds the auto-init state.
package shared;

import autoinit.AutoInitState;

public class AutoInitHandler {
    public final AutoInitState autoInit;

    public AutoInitHandler(AutoInitState autoInit) {
        this.autoInit = autoInit;
    }
}
