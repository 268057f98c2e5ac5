// Stands for a piece of the Credential Manager Play Services provider (obfuscated); only what the first-commit files name, for the sign-in issue to fill.
package C4;

public final class m_2 implements Runnable {
    public final Object first;
    public final int kind;

    public m_2(Object first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("C4.m_2 kind " + kind);
    }
}
