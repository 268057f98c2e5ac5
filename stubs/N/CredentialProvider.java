// Stands for Credential Manager's credential provider type (in a renamed package); only what the first-commit files call.
package N;

public interface CredentialProvider {
    boolean isAvailableOnDevice();
}
