// Stands for a profiling library's trace-event callback; kind picks which of its callbacks it is.
package profiling;

public class ProfilingCallback {
    public final int kind;

    public ProfilingCallback(int kind) {
        this.kind = kind;
    }
}
