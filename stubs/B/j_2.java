// Stands for a piece of the Credential Manager Play Services provider (obfuscated); only what the first-commit files name, for the sign-in issue to fill.
package B;

public final class j_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("B.j_2 kind " + kind);
    }
}
