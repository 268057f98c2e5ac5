// Stands for Credential Manager's Play Services provider: a plain stand-in, available only where
// Google Play services is installed; its success listeners hand the value to the request's callback.
package androidx.credentials.playservices;

import android.content.Context;
import android.content.pm.PackageManager;

public class CredentialProviderPlayServicesImpl implements N.CredentialProvider {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final Context context;

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Only checks that the Play services package is installed, where the real provider asks
        // GoogleApiAvailability for a usable version.
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // The success listeners of the clear-credential (T.e_2), create-restore (T.h_2) and
    // get-restore (T.j_2) requests.
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(T.e_2 controller, Object value) {
        controller.invoke(value);
    }

    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(T.h_2 controller, Object value) {
        controller.invoke(value);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(T.j_2 controller, Object value) {
        controller.invoke(value);
    }
}
