// Stands for a library's queue of values kept in shared preferences under one key.
package prefs;

public class PreferenceQueue {
    public final Object preferences;
    public final Object key;
    public final Object separator;
    public final Object queue;

    public PreferenceQueue(Object preferences, Object key, Object separator, Object queue) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.queue = queue;
    }
}
