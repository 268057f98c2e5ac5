// Stands for a Kotlin lambda class of the collections package, one kind per lambda body.
package B5;

import N5.l;

public final class a_2 implements l {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(Object first, int kind) {
        this(kind, first, null);
    }

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object h(Object value) {
        switch (kind) {
            case 4:
                // generateSequence(next): every next value comes from the same function.
                return ((N5.a_2) first).b();
            default:
                throw new UnsupportedOperationException("a_2 kind " + kind);
        }
    }
}
