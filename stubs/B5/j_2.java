// Stands for kotlin.collections.ArrayDeque under this renamed name: a ring buffer with n its
// elements, m the head index and o the size.
package B5;

import java.util.Arrays;
import java.util.NoSuchElementException;

public final class j_2 {
    public Object[] n = new Object[10];
    public int m;
    public int o;

    public void addLast(Object element) {
        if (o == n.length) {
            Object[] grown = new Object[o * 2];
            for (int i = 0; i < o; i++) {
                grown[i] = n[(m + i) % o];
            }
            n = grown;
            m = 0;
        }
        n[(m + o++) % n.length] = element;
    }

    public Object removeFirst() {
        if (o == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = n[m];
        n[m] = null;
        m = (m + 1) % n.length;
        o--;
        return first;
    }

    public boolean isEmpty() {
        return o == 0;
    }

    public void clear() {
        Arrays.fill(n, null);
        m = 0;
        o = 0;
    }
}
