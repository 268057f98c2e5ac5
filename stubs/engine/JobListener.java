// Stands for Glide's engine job listener.
package engine;

public interface JobListener {}
