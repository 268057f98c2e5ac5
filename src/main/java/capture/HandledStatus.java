/*
 * Single constant; EventFactory treats a null status as unhandled.
 */
package capture;

public enum HandledStatus {
    Handled
}
