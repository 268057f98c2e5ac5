// Stands for a piece of the record plugin (obfuscated): the amplitude stream to Dart.
package k3;

import app.messaging.SinkBinder;

/** sink the listening Dart stream, if any; t ends it. */
public class i_2 {
    public SinkBinder sink;

    public void t() {
        if (sink != null) {
            sink.endOfStream();
            sink = null;
        }
    }
}
