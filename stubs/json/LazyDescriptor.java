// Stands for kotlinx.serialization.json's deferred descriptor: built on first use from the supplier.
package json;

import descriptors.SerialDescriptor;

public final class LazyDescriptor implements SerialDescriptor {
    public final N5.a_2 supplier;
    private SerialDescriptor original;

    public LazyDescriptor(N5.a_2 supplier) {
        this.supplier = supplier;
    }

    public final synchronized SerialDescriptor original() {
        if (original == null) {
            original = (SerialDescriptor) supplier.b();
        }
        return original;
    }

    @Override
    public String getSerialName() {
        return original().getSerialName();
    }
}
