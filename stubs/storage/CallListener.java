// Stands for the HTTP cache's body sink of a request in progress: the entry's channel it would write
// through (nothing here writes a body).
package storage;

import channel.EventChannel;

import messaging.CallAudioRouter;

import session.SessionStore;

public class CallListener {
    public final EventChannel channel;

    public CallListener(CallAudioRouter request, EventChannel channel, SessionStore editor) {
        this.channel = channel;
    }
}
