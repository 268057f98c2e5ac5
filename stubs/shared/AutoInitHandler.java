// Stands for Firebase Messaging's data-collection event handler, which holds the auto-init state.
package shared;

import messaging.CallAudioRouter;

public class AutoInitHandler {
    public final CallAudioRouter autoInit;

    public AutoInitHandler(CallAudioRouter autoInit) {
        this.autoInit = autoInit;
    }
}
