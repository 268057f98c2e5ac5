/*
 * Lazily yields elements of a mapped sequence according to source.function, keeping at most one
 * element of look-ahead in nextValue and tracking it through state.
 */
package app.util.sequence;

import sequences.KindedSequence;
import app.distributor.SwitchFunction;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, KMappedMarker {
    /**
     * -1 means no look-ahead yet, 1 means nextValue holds the pending element, and 0 means the
     * input is exhausted.
     */
    public int state;
    public Object nextValue;
    public final Iterator iterator;
    public final KindedSequence source;

    public FilteringIterator(KindedSequence source) {
        this.source = source;
        // Elements pass through a MappingIterator built from source.input before source.function tests them.
        this.iterator = new MappingIterator((KindedSequence) source.input);
        this.state = -1;
    }

    // Finds the next element for which the predicate returns false
    public final void advance() {
        while (this.iterator.hasNext()) {
            Object element = this.iterator.next();
            if (!(Boolean) ((SwitchFunction) this.source.function).invoke(element)) {
                this.nextValue = element;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public boolean hasNext() {
        // Repeated calls consume no extra elements: only state -1 starts a search, and its result
        // stays cached until next takes it.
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
        // Clearing nextValue drops the reference to the returned element, and state -1 makes the
        // following call search again.
        this.nextValue = null;
        this.state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
