// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package A4;

public final class a_2 implements N5.a_2, Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object b() {
        throw new UnsupportedOperationException("A4.a_2 kind " + kind);
    }

    @Override
    public void run() {
        b();
    }
}
