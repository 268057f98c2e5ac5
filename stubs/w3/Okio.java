// Stands for okio's Okio.source(File) (in a renamed package).
package w3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public abstract class Okio {
    public static InputStream source(File file) {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            // A missing file throws UncheckedIOException here, whereas Okio lets
            // FileNotFoundException propagate.
            throw new UncheckedIOException(e);
        }
    }
}
