// Stands for androidx.lifecycle's ProcessLifecycleOwner: its registry and its resume/start counts.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public final LifecycleRegistry mRegistry = new LifecycleRegistry();
    // Started and resumed activity counts.
    public int mStartedCounter;
    public int mResumedCounter;
    // Pause and stop already sent.
    public boolean mPauseSent = true;
    public boolean mStopSent = true;
}
