// Stands for the share plugin's share state (obfuscated); only the members the first-commit files use.
package W4;

/** The share state: n whether the last share finished, m its pending result. */
public class d_2 {
    public final java.util.concurrent.atomic.AtomicBoolean n = new java.util.concurrent.atomic.AtomicBoolean();
    public Object m;
}
