// Stands for Credential Manager's clear-credential-state request (in a renamed package).
package N;

public class ClearCredentialStateRequest {
}
