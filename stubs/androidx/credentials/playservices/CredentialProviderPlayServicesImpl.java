// Stands for Credential Manager's Play Services provider; only what the first-commit files name, for the sign-in issue to fill.
package androidx.credentials.playservices;

public class CredentialProviderPlayServicesImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    // The provider's callbacks for the three controllers (T.e_2, T.h_2, T.j_2).
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(T.e_2 controller, Object value) {
        throw new UnsupportedOperationException("CredentialProviderPlayServicesImpl callback");
    }

    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(T.h_2 controller, Object value) {
        throw new UnsupportedOperationException("CredentialProviderPlayServicesImpl callback");
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(T.j_2 controller, Object value) {
        throw new UnsupportedOperationException("CredentialProviderPlayServicesImpl callback");
    }
}
