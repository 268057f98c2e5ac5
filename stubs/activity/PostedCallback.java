// Stands for androidx.activity's posted callback.
package activity;

public class PostedCallback {
    public final Runnable action;

    public PostedCallback(Runnable action) {
        this.action = action;
    }

    public static void invoke(PostedCallback callback) {
        callback.action.run();
    }
}
