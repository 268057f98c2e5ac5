// Stands for Kotlin's sequence classes, by kind: kind 2 a generator (first value from the function
// input, each next from function), kind 3 a mapping of the sequence input through function, any other
// kind the elements of input for which the predicate function is false.
package sequences;

import app.util.sequence.FilteringIterator;
import app.util.sequence.MappingIterator;
import app.util.sequence.Sequence;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class KindedSequence implements Sequence {
    public final Object input;
    public final Object function;
    public final int kind;

    public KindedSequence(Object input, Object function, int kind) {
        this.input = input;
        this.function = function;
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
                        next = state == -2 ? ((kotlin.jvm.functions.Function0) input).invoke() : ((kotlin.jvm.functions.Function1) function).invoke(next);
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
