// Stands for Play Integrity's service connection under this name (app.core.IntegrityHandler).
package app.binding;

public class IntegrityProvider extends app.core.IntegrityHandler {
}
