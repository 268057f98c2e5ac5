/*
 * Gives access to the shared ProfileDataSerializer for ProfileData.
 */
package app.profiling;

import kotlinx.serialization.KSerializer;

public final class ProfileDataCompanion {

    public final KSerializer serializer() {
        return ProfileDataSerializer.INSTANCE;
    }
}
