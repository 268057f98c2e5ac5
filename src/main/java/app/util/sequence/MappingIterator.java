package app.util.sequence;

import L5.i_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Applies source.c to each element of sequence source.b lazily, one element per next call.
 */
public final class MappingIterator implements Iterator, KMappedMarker {

    public final Iterator iterator;
    public final i_2 source;

    public MappingIterator(i_2 source) {
        this.source = source;
        this.iterator = ((Sequence) source.b).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        // The transform runs again on every call; results are not cached.
        return ((Function1) source.c).invoke(this.iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
