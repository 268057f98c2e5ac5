// Stands for Firebase encoders' FieldDescriptor (in a renamed package): a is the field name.
package L3;

public final class FieldDescriptor {
    public final String a;

    public FieldDescriptor(String name) {
        this.a = name;
    }
}
