// Stands for kotlinx.serialization's SerialDescriptor under this renamed name.
package k6;

public interface e_2 extends kotlinx.serialization.descriptors.SerialDescriptor {}
