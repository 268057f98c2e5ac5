// Stands for Firebase messaging's intent service base: it handles each intent it is given.
package services;

import android.content.Intent;

public abstract class IntentDispatcher {
    public abstract void handleIntent(Intent intent);
}
