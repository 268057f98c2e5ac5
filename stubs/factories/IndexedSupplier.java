// Stands for a kotlinx.serialization.json lambda class: kinds 4 to 8 give the descriptors of the JSON element types.
package factories;

import descriptors.SerialDescriptor;

public final class IndexedSupplier implements N5.a_2 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b() {
        final String[] names = {"JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"};
        final String name = "kotlinx.serialization.json." + names[kind - 4];
        return (SerialDescriptor) () -> name;
    }
}
