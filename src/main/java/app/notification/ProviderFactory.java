/*
 * Builds a value on demand, choosing what to build from kind. Kind 0 makes a ComponentImpl from an
 * AppInstance and a Context. Kind 1 loads a LazyCreator through a ComponentRegistry's loader. Any
 * other kind makes a DataStore from a Context and a String.
 */
package app.notification;

import app.handler.ComponentHolder;
import app.handler.ComponentRegistry;
import app.handler.LazyCreator;

import components.ComponentImpl;
import keys.ComponentKey;
import z5.ValueProvider;
import storage.DataStore;

import android.content.Context;

public final class ProviderFactory implements ValueProvider {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object get() {
        // primary and secondary must have the types the chosen branch casts to, or get throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                AppInstance receiverInfo = (AppInstance) primary;
                Context appContext = (Context) secondary;
                return new ComponentImpl(appContext, receiverInfo.getKey(), (ComponentKey) receiverInfo.components.get(ComponentKey.class));
            }

            case 1: {
                ComponentHolder componentClass = (ComponentHolder) primary;
                ComponentRegistry registry = (ComponentRegistry) secondary;
                return registry.loader.load(new LazyCreator(registry, componentClass));
            }

            default: {
                Context context = (Context) secondary;
                String childRoot = (String) primary;
                return new DataStore(context, childRoot);
            }
        }
    }

    public ProviderFactory(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Shortcut for the DataStore case; kind 2 reaches the default branch, with the Context stored
     * as secondary.
     */
    public ProviderFactory(Context context, String childRoot) {
        this.kind = 2;
        this.secondary = context;
        this.primary = childRoot;
    }
}
