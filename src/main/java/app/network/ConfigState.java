package app.network;

/**
 * The state of the remote configuration that HttpPolicy holds; kind 0 is the state before any
 * configuration has arrived.
 */
public final class ConfigState {
    public final int kind;

    public ConfigState(int kind) {
        this.kind = kind;
    }
}
