// Stands for kotlin.jvm.internal.Ref.BooleanRef under this renamed name.
package O5;

public class r_2 {
    public boolean m;
}
