// Stands for kotlinx.serialization's Encoder and CompositeEncoder under this renamed name: a is
// beginStructure, w encodeStringElement, y endStructure.
package l6;

public interface b_2 {
    b_2 a(k6.e_2 descriptor);

    void w(k6.e_2 descriptor, int index, String value);

    void y(k6.e_2 descriptor);
}
