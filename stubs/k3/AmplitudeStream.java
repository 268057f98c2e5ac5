// Stands for a piece of the record plugin (obfuscated): the amplitude stream to Dart.
package k3;

import app.messaging.SinkBinder;

/** sink the listening Dart stream, if any; end ends it. */
public class AmplitudeStream {
    public SinkBinder sink;

    public void end() {
        if (sink != null) {
            sink.endOfStream();
            sink = null;
        }
    }
}
