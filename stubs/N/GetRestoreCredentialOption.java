// Stands for Credential Manager's get-restore-credential option (in a renamed package).
package N;

public class GetRestoreCredentialOption {
}
