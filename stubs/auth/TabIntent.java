// Stands for androidx.browser's auth tab intent.
package auth;

public interface TabIntent {}
