/*
 * Builds a Sequence from a Function0 by wrapping it, together with a KindedLambda over the same
 * function, in a KindedSequence inside a SequenceImpl.
 */
package app.util.sequence;

import kotlin.jvm.functions.Function0;
import lambdas.KindedLambda;
import sequences.KindedSequence;

public class SequenceFactory extends SequenceBase {
    public static Sequence fromSource(final Function0 source) {
        return new SequenceImpl(new KindedSequence(source, new KindedLambda(source, 4), 2));
    }
}
