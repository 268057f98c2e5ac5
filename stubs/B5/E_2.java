// Stands for Kotlin's EmptySet under this renamed name.
package B5;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class E_2 extends AbstractSet implements java.io.Serializable {
    public static final E_2 m = new E_2();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
