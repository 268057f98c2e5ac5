// Stands for Play services' TaskCompletionSource under this renamed name: a is its task, b sets the
// result, a(e) the failure, d tries to set the result.
package s3;

public class i_2 {
    public final o_2 a;

    public i_2() {
        this(new o_2());
    }

    public i_2(o_2 task) {
        this.a = task;
    }

    public void b(Object result) {
        if (!a.complete(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public void a(Exception e) {
        if (!a.complete(null, e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean d(Object result) {
        return a.complete(result, null);
    }
}
