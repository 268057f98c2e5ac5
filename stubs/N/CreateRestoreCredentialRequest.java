// Stands for Credential Manager's create-restore-credential request (in a renamed package).
package N;

public class CreateRestoreCredentialRequest {
}
