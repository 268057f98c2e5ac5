// Stands for Kotlin's EmptyMap under this renamed name.
package B5;

import java.util.AbstractMap;
import java.util.Set;

public final class D_2 extends AbstractMap implements java.io.Serializable {
    public static final D_2 m = new D_2();

    @Override
    public Set entrySet() {
        return E_2.m;
    }
}
