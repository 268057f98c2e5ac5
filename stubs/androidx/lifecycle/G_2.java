// Stands for androidx.lifecycle's process lifecycle owner: its registry and its resume/start counts.
package androidx.lifecycle;

public class G_2 {
    public final v_2 r = new v_2();
    // Started and resumed activity counts.
    public int m;
    public int n;
    // Pause and stop already sent.
    public boolean o = true;
    public boolean p = true;
}
