// Stands for kotlin.jvm.internal.Ref.ObjectRef under this renamed name.
package O5;

public final class t_2 {
    public Object m;
}
