// Stands for androidx.browser's auth tab intent builder.
package auth;

public interface TabIntentBuilder {
    TabIntentBuilder enableEphemeralBrowsing();

    TabIntent build();
}
