/*
 * Immutable value mirroring one registrations row, whose instance column is the table's primary
 * key.
 */
package M6;

/**
 * A registration row: the instance, its message and VAPID key (both may be null). Read as
 * model.Message.
 */
public final class Registration {
    public final String instance;
    public final String message;
    public final String vapid;

    public Registration(String instance, String message, String vapid) {
        this.instance = instance;
        this.message = message;
        this.vapid = vapid;
    }
}
