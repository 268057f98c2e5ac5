// Stands for Kotlin's EmptyList under this renamed name.
package B5;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class C_2 extends AbstractList implements RandomAccess, java.io.Serializable {
    public static final C_2 m = new C_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
