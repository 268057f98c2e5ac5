/*
 * Sorts voice output devices with `DeviceKindComparator` and checks the resulting order by kind.
 */
package app.media;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceKindComparatorTest {
    @Test
    public void sortsDevicesByKindKeepingEqualKindsInPlace() {
        VoiceOutputDevice headset = new VoiceOutputDevice(3, VoiceOutputKind.Bluetooth, "Headset", false);
        VoiceOutputDevice speaker = new VoiceOutputDevice(2, VoiceOutputKind.Speaker, null, true);
        VoiceOutputDevice earpiece = new VoiceOutputDevice(1, VoiceOutputKind.Earpiece, null, false);
        VoiceOutputDevice buds = new VoiceOutputDevice(4, VoiceOutputKind.Bluetooth, "Buds", false);
        List<VoiceOutputDevice> devices = new ArrayList<>(Arrays.asList(headset, speaker, buds, earpiece));
        // `List.sort` is stable, so the two Bluetooth devices keep their input order (headset
        // before buds); kinds come out earpiece, speaker, then Bluetooth.
        devices.sort(new DeviceKindComparator());
        assertEquals(Arrays.asList(earpiece, speaker, headset, buds), devices);
    }
}
