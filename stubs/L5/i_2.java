// Stands for Kotlin's sequence classes under this renamed name: kind 2 a generator (first value from
// b, each next from c), kind 3 a mapping of sequence b through c, any other kind the elements of b
// for which the predicate c is false.
package L5;

import app.util.sequence.FilteringIterator;
import app.util.sequence.MappingIterator;
import app.util.sequence.Sequence;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class i_2 implements Sequence {
    public final Object b;
    public final Object c;
    public final int kind;

    public i_2(Object b, Object c, int kind) {
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 2:
                return new Iterator() {
                    Object next;
                    int state = -2; // -2 first value not taken, -1 look ahead, 0 done, 1 ready

                    void advance() {
                        next = state == -2 ? ((kotlin.jvm.functions.Function0) b).invoke() : ((kotlin.jvm.functions.Function1) c).invoke(next);
                        state = next == null ? 0 : 1;
                    }

                    public boolean hasNext() {
                        if (state < 0) advance();
                        return state == 1;
                    }

                    public Object next() {
                        if (state < 0) advance();
                        if (state == 0) throw new NoSuchElementException();
                        state = -1;
                        return next;
                    }
                };
            case 3:
                return new MappingIterator(this);
            default:
                return new FilteringIterator(this);
        }
    }
}
