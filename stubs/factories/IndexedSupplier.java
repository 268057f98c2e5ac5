// Stands for a kotlinx.serialization.json lambda class: kinds 4 to 8 give the descriptors of the JSON element types.
package factories;

import kotlinx.serialization.json.JsonElement;

public final class IndexedSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The served JsonElement descriptor's elements, in the same order (JsonPrimitive, JsonNull,
        // JsonLiteral, JsonObject, JsonArray).
        return JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(kind - 4);
    }
}
