/*
 * Supplies the mapping step that FilteringIterator reads from, holding no state beyond the wrapped
 * iterator.
 */
package app.util.sequence;

import sequences.KindedSequence;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Applies source.function to each element of sequence source.input lazily, one element per next call.
 */
public final class MappingIterator implements Iterator, KMappedMarker {

    public final Iterator iterator;
    public final KindedSequence source;

    public MappingIterator(KindedSequence source) {
        this.source = source;
        this.iterator = ((Sequence) source.input).iterator();
    }

    @Override
    public boolean hasNext() {
        // hasNext never calls the function, so elements are transformed only when taken.
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        // Each call advances the wrapped iterator by exactly one element; on an exhausted input,
        // the wrapped iterator's next decides what is thrown.
        return ((Function1) source.function).invoke(this.iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
