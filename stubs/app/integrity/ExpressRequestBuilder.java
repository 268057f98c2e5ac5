// Stands for Play Integrity's standard token request builder (its defaults are read from app.core).
package app.integrity;

/**
 * Empty: the builder's setters and build are absent here.
 */
public class ExpressRequestBuilder {
}
