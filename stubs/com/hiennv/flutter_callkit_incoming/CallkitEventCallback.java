// Stands for the callkit plugin's listener for call events.
package com.hiennv.flutter_callkit_incoming;

import android.os.Bundle;

public interface CallkitEventCallback {
    // Its values are never named here.
    enum CallEvent {
    }

    void onCallEvent(CallEvent event, Bundle callData);
}
