// Stands for kotlinx.serialization's CompositeDecoder under this renamed name: d is
// decodeElementIndex, w decodeStringElement, y endStructure.
package l6;

public interface c_2 {
    int d(k6.e_2 descriptor);

    String w(k6.e_2 descriptor, int index);

    void y(k6.e_2 descriptor);
}
