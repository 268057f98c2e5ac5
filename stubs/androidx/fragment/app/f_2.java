// Stands for androidx fragment's special-effect info under this renamed name: c is its operation,
// whose m is the controller that completes it.
package androidx.fragment.app;

public class f_2 {
    public final Operation c;

    public f_2(Object controller) {
        this.c = new Operation(controller);
    }

    public static class Operation {
        public final Object m;

        public Operation(Object controller) {
            this.m = controller;
        }
    }
}
