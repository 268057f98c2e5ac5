// Stands for okio's BufferedSink under this renamed name: r writes all of a source.
package D6;

import java.io.InputStream;

public interface j_2 {
    long r(InputStream source);
}
