// Stands for Firebase encoders' FieldDescriptor under this renamed name: a is the field name.
package L3;

public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}
