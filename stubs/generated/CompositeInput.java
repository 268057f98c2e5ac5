// Stands for kotlinx.serialization's SerialDescriptor under this renamed name.
package generated;

public interface CompositeInput extends kotlinx.serialization.descriptors.SerialDescriptor {}
