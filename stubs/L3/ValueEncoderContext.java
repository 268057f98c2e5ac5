// Stands for Firebase encoders' ValueEncoderContext (in a renamed package): bare values.
package L3;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
