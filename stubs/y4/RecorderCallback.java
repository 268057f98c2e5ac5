// Stands for a piece of the record plugin (obfuscated): the recorder's callback.
package y4;

/** handler the method handler (q4.RecorderHandler) it reports to; onError hands it an error. */
public class RecorderCallback {
    public Object handler;

    public RecorderCallback(Object handler) {
        this.handler = handler;
    }

    public void onError(Throwable error) {
        ((q4.RecorderHandler) handler).sendError(error);
    }
}
