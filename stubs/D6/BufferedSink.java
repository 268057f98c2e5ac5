// Stands for okio's BufferedSink (in a renamed package): writeAll writes all of a source.
package D6;

import java.io.InputStream;

public interface BufferedSink {
    long writeAll(InputStream source);
}
