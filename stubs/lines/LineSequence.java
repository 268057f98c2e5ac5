// Stands for Kotlin's lines sequence over a reader under this renamed name.
package lines;

import app.util.sequence.Sequence;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineSequence implements Sequence {
    public final BufferedReader reader;

    public LineSequence(BufferedReader reader, int kind) {
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        // Every call makes another iterator over the same reader, while Kotlin's lineSequence
        // allows only one and throws IllegalStateException on a second.
        return new Iterator() {
            String next;
            boolean done;

            public boolean hasNext() {
                if (next == null && !done) {
                    try {
                        next = reader.readLine();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    done = next == null;
                }
                return next != null;
            }

            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = next;
                next = null;
                return line;
            }
        };
    }
}
