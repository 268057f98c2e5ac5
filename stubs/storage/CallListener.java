// Stands for the HTTP cache's body sink of a request in progress: it writes through the entry's
// channel.
package storage;

import channel.EventChannel;

import messaging.CallAudioRouter;

import session.SessionStore;

public class CallListener {
    public final CallAudioRouter request;
    public final EventChannel channel;
    public final SessionStore editor;

    public CallListener(CallAudioRouter request, EventChannel channel, SessionStore editor) {
        this.request = request;
        this.channel = channel;
        this.editor = editor;
    }
}
