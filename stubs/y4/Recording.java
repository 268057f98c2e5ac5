// Stands for a piece of the record plugin (obfuscated): what a session records with (the microphone
// is not here).
package y4;

/** Starts with a config and gives the config it runs with; stop ends it with reason and tells onEnd what it ended with. */
public interface Recording {
    x4.RecordConfig start() throws Exception;

    void stop(boolean cancel, Throwable reason, kotlin.jvm.functions.Function1 onEnd);
}
