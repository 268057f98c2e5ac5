// Stands for Firebase encoders' Encoder under this renamed name: a writes the target into the sink.
package L3;

import java.io.IOException;

public interface a_2 {
    void a(Object target, Object sink) throws IOException;
}
