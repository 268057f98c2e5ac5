package app.util.sequence;

import L5.i_2;
import app.distributor.SwitchFunction;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, KMappedMarker {
    /**
     * -1 means not yet looked ahead, 1 means nextValue holds a ready element, 0 means the source
     * is exhausted.
     */
    public int state;
    public Object nextValue;
    public final Iterator iterator;
    public final i_2 source;

    public FilteringIterator(i_2 source) {
        this.source = source;
        // Elements pass through a MappingIterator built from source.b before source.c tests them.
        this.iterator = new MappingIterator((i_2) source.b);
        this.state = -1;
    }

    // Finds the next element for which the predicate returns false
    public final void advance() {
        while (this.iterator.hasNext()) {
            Object element = this.iterator.next();
            if (!(Boolean) ((SwitchFunction) this.source.c).invoke(element)) {
                this.nextValue = element;
                this.state = 1;
                return;
            }
        }
        // Once 0, hasNext returns false without touching the underlying iterator again.
        this.state = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextValue;
        // The reference is cleared and the state reset, so the next call looks ahead again.
        this.nextValue = null;
        this.state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
