// Stands for kotlinx.serialization's UnknownFieldException under this renamed name.
package serializers;

public final class MissingFieldException extends i6.d_2 {
    public MissingFieldException(int index) {
        super(index);
    }
}
