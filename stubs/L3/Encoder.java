// Stands for Firebase encoders' Encoder (in a renamed package): a writes the target into the sink.
package L3;

import java.io.IOException;

public interface Encoder {
    void a(Object target, Object sink) throws IOException;
}
