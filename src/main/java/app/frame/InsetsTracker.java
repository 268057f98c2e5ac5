package app.frame;

/** The window insets a WindowInsetsHolder keeps. */
public final class InsetsTracker {
}
