// Stands for a piece of the share plugin (obfuscated); only what the first-commit files name, for the share issue to fill.
package W4;

/** The share state: n whether the last share finished, m its pending result. */
public class d_2 {
    public final java.util.concurrent.atomic.AtomicBoolean n = new java.util.concurrent.atomic.AtomicBoolean();
    public Object m;
}
