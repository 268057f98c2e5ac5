package app.media;

/**
 * Sends a notification reply to the API server (the notification-reply issue fills it).
 */
public final class ReplySender {
}
