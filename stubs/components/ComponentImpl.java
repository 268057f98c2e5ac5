// Stands for Firebase's data collection setting as built by the app's component provider: the
// setting kept under the app's key, with the publisher that would announce its changes.
package components;

import android.content.Context;

import datacollection.DataCollectionConfigStorage;

import keys.ComponentKey;

public class ComponentImpl extends DataCollectionConfigStorage {
    public final ComponentKey publisher;

    public ComponentImpl(Context context, String persistenceKey, ComponentKey publisher) {
        super(context, persistenceKey);
        this.publisher = publisher;
    }
}
