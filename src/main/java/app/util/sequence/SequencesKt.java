package app.util.sequence;

import B5.C_2;
import B5.E_2;
import B5.M_2;
import B5.q_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SequencesKt extends SequencesBase {

    /**
     * Only the case with several elements builds a new ArrayList; empty and single results come
     * from C_2.m and q_2.a.
     */
    public static List toList(Sequence sequence) {
        Iterator<Object> iterator = sequence.iterator();
        if (!iterator.hasNext())
            return C_2.m;
        Object first = iterator.next();
        if (!iterator.hasNext())
            return q_2.a(first);
        List result = new ArrayList();
        result.add(first);
        while (iterator.hasNext())
            result.add(iterator.next());
        return result;
    }

    public static Set toSet(Sequence sequence) {
        Iterator<Object> iterator = sequence.iterator();
        if (!iterator.hasNext())
            return E_2.m;
        Object first = iterator.next();
        if (!iterator.hasNext())
            return M_2.a(first);
        // LinkedHashSet keeps first-seen order and drops duplicates.
        Set result = new LinkedHashSet();
        result.add(first);
        while (iterator.hasNext())
            result.add(iterator.next());
        return result;
    }
}
