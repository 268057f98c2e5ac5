// Stands for Firebase encoders' ValueEncoderContext under this renamed name: bare values.
package L3;

import java.io.IOException;

public interface g_2 {
    g_2 c(String value) throws IOException;

    g_2 d(boolean value) throws IOException;
}
