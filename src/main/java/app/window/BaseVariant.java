package app.window;

/**
 * Common type of the window variants; it holds nothing itself.
 */
public abstract class BaseVariant {}
