// Stands for the Flutter engine's byte output stream that StandardCodec writes into.
package streams;

import java.io.ByteArrayOutputStream;

public class ByteOutput extends ByteArrayOutputStream {
}
