/*
 * Empty abstract base with no members; it adds nothing to subclasses.
 */
package app.util.sequence;

public abstract class SequencesBase {}
