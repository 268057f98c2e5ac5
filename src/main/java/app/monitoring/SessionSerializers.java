/*
 * Exposes one KSerializer held in a Kotlin lazy value, so it is built on the first serializer()
 * call rather than at class load.
 */
package app.monitoring;

import android.annotation.SuppressLint;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

@SuppressLint({"UnsafeOptInUsageError"})
@StabilityInferred(parameters = 1)
public final class SessionSerializers {
    public static final SessionSerializers INSTANCE = new SessionSerializers();
    // In PUBLICATION mode, concurrent first calls may each run the initializer, but only one
    // result is kept.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerInitializers.sessionSerializer);

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
