/*
 * Lets iterator succeed once: the wrapped Sequence sits in an AtomicReference that the first call
 * empties.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a sequence so that it can be iterated only once.
 */
public final class SequenceImpl implements Sequence {
    public final AtomicReference source;

    public SequenceImpl(Sequence sequence) {
        this.source = new AtomicReference(sequence);
    }

    @Override
    public Iterator iterator() {
        // getAndSet swaps in null atomically, so of two concurrent callers only one gets the
        // sequence and every later call throws.
        Sequence sequence = (Sequence) this.source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
