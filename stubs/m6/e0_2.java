// Stands for kotlinx.serialization's StringSerializer under this renamed name.
package m6;

public abstract class e0_2 {
    public static final serializers.ServedSerializer a = generated.StringSerializer.INSTANCE;
}
