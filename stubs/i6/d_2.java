// Stands for kotlinx.serialization's UnknownFieldException (final there) under this renamed name.
package i6;

import kotlinx.serialization.SerializationException;

public class d_2 extends SerializationException {
    public d_2(int index) {
        super("An unknown field for index " + index);
    }
}
