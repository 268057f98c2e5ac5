// Stands for androidx.tracing's support check (reading it loads the class).
package tracing;

public abstract class TraceSupport {
    public static final int level = android.os.Build.VERSION.SDK_INT;
}
