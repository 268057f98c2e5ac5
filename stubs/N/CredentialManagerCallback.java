// Stands for Credential Manager's request callback (in a renamed package): the result or the failure.
package N;

public interface CredentialManagerCallback extends app.bridge.ResultCallback {
}
