// Stands for Play Integrity's set of verdicts opted out of; by default none.
package app.core;

public final class VerdictOptOut {
    public static final VerdictOptOut defaultOptOut = new VerdictOptOut();
}
