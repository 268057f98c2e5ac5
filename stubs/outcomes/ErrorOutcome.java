// Stands for a connection library's failed outcome: its cause.
package outcomes;

public class ErrorOutcome extends Outcome {
    public final Throwable cause;

    public ErrorOutcome(Throwable cause) {
        this.cause = cause;
    }
}
