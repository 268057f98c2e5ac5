/*
 * Holds the array it is given without copying, so later changes to that array show through here.
 */
package app.distributor;

/**
 * What a registration records: the distributors (M6.Token tokens, one per distributor).
 */
public final class Settings {
    public final Object[] distributors;

    public Settings(Object[] distributors) {
        this.distributors = distributors;
    }
}
