// Stands for kotlin.jvm.internal.Ref.ObjectRef under this renamed name.
package runtime;

public final class ObjectRef {
    public Object value;
}
