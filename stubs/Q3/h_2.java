// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package Q3;

public final class h_2 implements N5.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public h_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object b() {
        throw new UnsupportedOperationException("Q3.h_2 kind " + kind);
    }
}
