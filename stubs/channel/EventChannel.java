// Stands for the HTTP cache's file sink: bytes written go to one file of a cache entry.
package channel;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class EventChannel implements Closeable {
    public final FileOutputStream out;
    public boolean closed;

    public EventChannel(File file) {
        try {
            this.out = new FileOutputStream(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        out.close();
    }
}
