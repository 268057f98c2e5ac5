/*
 * Checks the sequence helpers against a one-shot generated source: conversion to a list or set
 * keeps encounter order, such a sequence hands out its iterator only once, and a mapping stage
 * chained into a filtering stage passes on only the non-null mapped values. Every case builds its
 * input with of, whose supplier drains one shared array iterator and returns null once it runs
 * dry, which ends the sequence.
 */
package app.util.sequence;

import static org.junit.Assert.*;

import app.distributor.SwitchFunction;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SequencesTest {
    /** A generated sequence of the given values, as SequenceFactory builds it. */
    static Sequence of(Object... values) {
        Iterator<Object> it = Arrays.asList(values).iterator();
        return SequenceFactory.fromSource(() -> it.hasNext() ? it.next() : null);
    }

    @Test
    public void toListAndToSetKeepOrder() {
        assertEquals(Arrays.asList(), SequencesKt.toList(of()));
        assertEquals(Arrays.asList("a"), SequencesKt.toList(of("a")));
        assertEquals(Arrays.asList("a", "b", "a"), SequencesKt.toList(of("a", "b", "a")));
        // toSet keeps first occurrences in order, so b, a, b becomes [b, a].
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(SequencesKt.toSet(of("b", "a", "b")).toArray()));
        assertTrue(SequencesKt.toSet(of()).isEmpty());
    }

    @Test
    public void generatedSequenceIsConsumedOnce() {
        Sequence sequence = of("x");
        sequence.iterator();
        // The second request fails even though the first iterator was never read.
        assertThrows(IllegalStateException.class, sequence::iterator);
    }

    @Test
    public void mappingThenFilteringDropsNulls() {
        // Mapping: the value at each index of a list, null past its end.
        kotlin.jvm.functions.Function1<Object, Object> lookup = value -> ((String) value).length() > 1 ? null : value + "!";
        sequences.KindedSequence mapped = new sequences.KindedSequence(of("a", "bb", "c"), lookup, 3);
        sequences.KindedSequence filtered = new sequences.KindedSequence(mapped, new SwitchFunction(2), 0);
        Iterator<?> it = filtered.iterator();
        // Calling hasNext twice must not skip an element, so next still returns the first value,
        // a!.
        assertTrue(it.hasNext());
        assertTrue(it.hasNext());
        assertEquals("a!", it.next());
        assertEquals("c!", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}
