// Stands for Credential Manager's framework provider (Android 14+ credential service); a plain stand-in.
package N;

import android.content.Context;
import android.os.Build;

public class CredentialProviderFrameworkImpl implements CredentialProvider {
    public final Context context;

    public CredentialProviderFrameworkImpl(Context context) {
        this.context = context;
    }

    /** Available when the system's credential service is there. */
    @Override
    public boolean isAvailableOnDevice() {
        return Build.VERSION.SDK_INT >= 34 && context.getSystemService("credential") != null;
    }
}
