// Stands for a piece of the Credential Manager Play Services provider (obfuscated); the task that answers a request's callback on its executor.
package U;

public final class d_2 implements Runnable {
    public final N.CredentialManagerCallback first;
    public final Object second;
    public final int kind;

    public d_2(N.CredentialManagerCallback first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        first.onSuccess(second);
    }
}
