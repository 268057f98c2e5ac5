// Stands for androidx.activity's deferred action: a runnable kept until it has run.
package activity;

public class DeferredAction {
    public Runnable pending;
}
