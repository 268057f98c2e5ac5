package app.util.sequence;

public class SequenceFactory extends SequenceBase {
    /**
     * Each call returns a new SequenceImpl wrapping source.
     */
    public static Sequence fromSource(final N5.a_2 source) {
        return new SequenceImpl(new L5.i_2(source, new B5.a_2(source, 4), 2));
    }
}
