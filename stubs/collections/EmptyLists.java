// Stands for Kotlin's EmptyList under this renamed name; hands on to kotlin-stdlib.
package collections;

import java.util.List;

public abstract class EmptyLists {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();
}
