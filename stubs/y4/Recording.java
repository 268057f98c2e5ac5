// Stands for a piece of the record plugin (obfuscated); only what the first-commit files name, for the recording issue to fill.
package y4;

/** What a session starts; gives the config it started with. */
public interface Recording {
    x4.c_2 start() throws Exception;
}
