// Stands for Credential Manager's Play Services provider; only what the first-commit files name, for the sign-in issue to fill.
package androidx.credentials.playservices;

public class CredentialProviderPlayServicesImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
