/*
 * Collects every element of a sequence into a List or a Set in one pass over its iterator,
 * returning the library's empty or single-element collections for short results.
 */
package app.util.sequence;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SequencesKt extends SequencesBase {

    /**
     * Only the case with several elements builds a new ArrayList; empty and single results come
     * from CollectionsKt.emptyList and listOf.
     */
    public static List toList(Sequence sequence) {
        Iterator<Object> iterator = sequence.iterator();
        if (!iterator.hasNext())
            return CollectionsKt.emptyList();
        Object first = iterator.next();
        if (!iterator.hasNext())
            return CollectionsKt.listOf(first);
        List result = new ArrayList();
        result.add(first);
        while (iterator.hasNext())
            result.add(iterator.next());
        return result;
    }

    public static Set toSet(Sequence sequence) {
        Iterator<Object> iterator = sequence.iterator();
        if (!iterator.hasNext())
            return SetsKt.emptySet();
        Object first = iterator.next();
        // Two equal elements still take the LinkedHashSet path, because the shortcut checks the
        // element count, not distinctness.
        if (!iterator.hasNext())
            return SetsKt.setOf(first);
        // LinkedHashSet keeps first-seen order and drops duplicates: elements a, b, a give {a, b}.
        Set result = new LinkedHashSet();
        result.add(first);
        while (iterator.hasNext())
            result.add(iterator.next());
        return result;
    }
}
