/*
 * Each call takes a fresh snapshot that maps every live thread to its stack.
 */
package stacks;

import java.util.Map;

/** The stack traces of the live threads. */
public final class StackTraceProvider {
    public Map current() {
        return Thread.getAllStackTraces();
    }
}
