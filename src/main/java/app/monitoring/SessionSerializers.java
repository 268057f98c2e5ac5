package app.monitoring;

import android.annotation.SuppressLint;

import androidx.compose.runtime.internal.StabilityInferred;

import A5.g_2;

import A5.h_2;

import A5.f_2;

import kotlinx.serialization.KSerializer;

/**
 * Holds the session serializer in one shared static field.
 */
@SuppressLint({"UnsafeOptInUsageError"})
@StabilityInferred(parameters = 1)
public final class SessionSerializers {
    public static final SessionSerializers INSTANCE = new SessionSerializers();
    public static final Object serializerLazy = g_2.a(h_2.PUBLICATION, SerializerInitializers.sessionSerializer);

    // Every call returns the value held in serializerLazy.
    public final KSerializer serializer() {
        return (KSerializer) ((f_2) serializerLazy).getValue();
    }
}
