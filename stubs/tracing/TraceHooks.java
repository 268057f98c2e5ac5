// Stands for a tracing library's hooks: the callback the app installs for its trace events.
package tracing;

import profiling.ProfilingCallback;

public abstract class TraceHooks {
    public static volatile ProfilingCallback callback;
}
