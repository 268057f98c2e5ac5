// Stands for kotlinx.serialization's PluginGeneratedSerialDescriptor under this renamed name (k is addElement).
package m6;

public final class U_2 extends generated.PluginGeneratedSerialDescriptor implements k6.e_2 {
    public U_2(String serialName, A_2 serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public void k(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
