// Stands for Kotlin's EmptyList under this renamed name; the same list as B5.C_2.
package collections;

import java.util.List;

public abstract class EmptyLists {
    public static final List INSTANCE = B5.C_2.m;
    public static final List EMPTY = B5.C_2.m;
}
