/*
 * An IllegalArgumentException subtype whose only state is the message, which goes unchanged to the
 * superclass.
 */
package sampling;

public final class InvalidSamplerConfigException extends IllegalArgumentException {

  public InvalidSamplerConfigException(String message) {
    super(message);
  }
}
