// Stands for a piece of the Credential Manager Play Services provider (obfuscated); the task that answers a request's callback on its executor.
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
        // Kind 18: the request's callback gets its result.
        ((N.CredentialManagerCallback) first).onSuccess(second);
    }
}
