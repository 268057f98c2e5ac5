// Stands for Google's transport runtime context: the backend an event goes to, and its priority.
package runtime;

import scheduling.Priority;

public class TransportContext {
    public final String backend;
    public final Priority priority;

    public TransportContext(String backend, Priority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    public String backendName() {
        return backend;
    }
}
