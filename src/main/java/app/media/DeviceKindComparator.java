/*
 * Orders VoiceOutputDevice objects by the declaration order of their kind, so sorting groups
 * devices by kind and devices of the same kind compare as equal.
 */
package app.media;

import java.util.Comparator;

public final class DeviceKindComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        VoiceOutputDevice voiceOutputDevice = (VoiceOutputDevice) first;
        Integer ordinal = voiceOutputDevice.kind.ordinal();
        VoiceOutputDevice voiceOutputDevice2 = (VoiceOutputDevice) second;
        Integer otherOrdinal = voiceOutputDevice2.kind.ordinal();
        if (ordinal == otherOrdinal) {
            return 0;
        }
        return ordinal.compareTo(otherOrdinal);
    }
}
