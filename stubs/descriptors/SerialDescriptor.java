// Stands for kotlinx.serialization's SerialDescriptor under this renamed name.
package descriptors;

public interface SerialDescriptor {
    String getSerialName();
}
