/*
 * Holds a lazy factory: invoking sessionSerializer makes an ObjectSerializer over the single
 * SessionSerializers instance, under the name given.
 */
package app.monitoring;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/** Builds the serializer of the session object: the object itself, with no fields. */
public final class SerializerInitializers {
    public static final Function0 sessionSerializer = () -> new ObjectSerializer("app.monitoring.SessionSerializers", SessionSerializers.INSTANCE);
}
