/*
 * Satisfies the CallkitEventCallback interface with a no-op onCallEvent, ignoring both the event
 * and its Bundle of call data.
 */
package app.media;

import android.os.Bundle;

import com.hiennv.flutter_callkit_incoming.CallkitEventCallback;

public final class CallkitEventListener implements CallkitEventCallback {
    @Override
    public final void onCallEvent(CallkitEventCallback.CallEvent event, Bundle callData) {
        // Call events are not handled here.
    }
}
