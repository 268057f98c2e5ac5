// Stands for Glide's engine job: its executors, listeners and pool.
package engine;

import executor.TaskExecutor;

import pools.ObjectPool;

/**
 * Only holds its constructor's arguments; Glide's EngineJob also runs decode jobs and notifies
 * callbacks.
 */
public class LoadJob {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final JobListener engineListener;
    public final JobListener resourceListener;
    public final ObjectPool pool;

    public LoadJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor, TaskExecutor animationExecutor, JobListener engineListener, JobListener resourceListener, ObjectPool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineListener = engineListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
