// Stands for Credential Manager's Play Services create flow's posted task: kind 0
// fails the controller's callback when the hidden activity could not be launched.
package Y;

import credentials.CreateUnknown;

public final class LaunchFailedTask implements Runnable {
    public final Object first;
    public final int kind;

    public LaunchFailedTask(Object first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CredentialProviderCreatePublicKeyCredentialController) first).callback().onError(new CreateUnknown(
                "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
    }
}
