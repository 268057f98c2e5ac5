package app.callbacks;

/** What the local translation channels are set up with: the app's translation plugin. */
public interface LocalTranslationHandler {
}
