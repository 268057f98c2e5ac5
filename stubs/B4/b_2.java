// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package B4;

public abstract class b_2 {
    /** Runs the task on the main thread. */
    public static void a(Runnable task) {
        throw new UnsupportedOperationException();
    }
}
