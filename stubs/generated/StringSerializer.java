// Stands for kotlinx.serialization's StringSerializer under this renamed name.
package generated;

import serializers.ServedSerializer;

public abstract class StringSerializer {
    public static final ServedSerializer INSTANCE = new ServedSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE);
}
