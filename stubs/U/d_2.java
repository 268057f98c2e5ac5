// Stands for a piece of the Credential Manager Play Services provider (obfuscated); only what the first-commit files name, for the sign-in issue to fill.
package U;

public final class d_2 implements Runnable {
    public final N.j_2 first;
    public final Object second;
    public final int kind;

    public d_2(N.j_2 first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("U.d_2 kind " + kind);
    }
}
