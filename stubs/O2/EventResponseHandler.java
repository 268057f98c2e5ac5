// Stands for the Flutter engine's key event response callback (KeyEventChannel.EventResponseHandler).
package O2;

public interface EventResponseHandler {
    void onFrameworkResponse(boolean handled);
}
