// Stands for Glide's object pool.
package pools;

public interface ObjectPool {}
