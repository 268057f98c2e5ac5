/*
 * Static helpers for call audio and call bookkeeping. listOutputs turns a set of device type
 * numbers into the ordered route names shown to the user. getCommunicationDevices and
 * resetAudioRouting pick the AudioManager calls that suit the running API level, and
 * toOutputDevice maps a device type to a VoiceOutputKind. getActiveCallConnections matches stored
 * active-call records with live CallkitConnection objects, and isSameLocale compares two locale
 * strings with a wildcard rule. listOutputs reads the two shared type lists, and toOutputDevice
 * gives a kind for each of their values.
 */
package app.media;

import collections.EmptyLists;
import collections.ListOfUtilsKt;
import app.collections.ProfilingTriggerFactory;

import app.text.StringSlices;
import text.StringUtils;
import text.TextKt;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.hiennv.flutter_callkit_incoming.CallkitConnection;
import com.hiennv.flutter_callkit_incoming.Data;
import com.hiennv.flutter_callkit_incoming.SharedPreferencesUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AudioRouteUtils {
    // Values are AudioDeviceInfo device type constants.
    public static final List bluetoothTypes = ListOfUtilsKt.listOf(new Integer[]{7, 26, 27, 23});
    /**
     * Headset types; toOutputDevice maps these to Wired and Usb, and any of them in the set hides
     * the earpiece route in listOutputs.
     */
    public static final List headsetTypes = ListOfUtilsKt.listOf(new Integer[]{3, 4, 22});

    /**
     * Speaker is always first. Earpiece and headset exclude each other, and bluetooth is added
     * last, once, however many Bluetooth types appear. Example: {2, 3, 7} gives [speaker, headset,
     * bluetooth]; an empty set with earpieceAvailable true gives [speaker, earpiece]. Each element
     * must be a Number or the cast throws.
     */
    public static final ArrayList listOutputs(Set set, boolean earpieceAvailable) {
        ArrayList list = ListOfUtilsKt.arrayListOf(new String[]{"speaker"});
        boolean hasHeadset = false;
        if (!set.isEmpty()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                int type = ((Number) iterator.next()).intValue();
                if (headsetTypes.contains(type)) {
                    hasHeadset = true;
                    break;
                }
            }
        }
        // The earpiece is offered when the platform lists it or the caller reports it, but never
        // while a headset is present.
        if (!hasHeadset && (set.contains(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) || earpieceAvailable)) {
            list.add("earpiece");
        }
        if (hasHeadset) {
            list.add("headset");
        }
        if (!set.isEmpty()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                int type = ((Number) iterator.next()).intValue();
                if (bluetoothTypes.contains(type)) {
                    list.add("bluetooth");
                    break;
                }
            }
        }
        return list;
    }

    /**
     * True when the strings match ignoring case, or when either ends in XX in any case and their
     * five-character prefixes from StringSlices.prefix match ignoring case. A null or blank first
     * string gives false.
     */
    public static final boolean isSameLocale(String str, String str2) {
        if (str != null && !StringUtils.isBlank(str) && !StringUtils.isBlank(str2)) {
            if (str.equalsIgnoreCase(str2) || ((TextKt.endsWith(str, "XX", true) || TextKt.endsWith(str2, "XX", true)) && StringSlices.prefix(5, str).equalsIgnoreCase(StringSlices.prefix(5, str2)))) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static final List getCommunicationDevices(AudioManager audioManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 only communication devices are listed; earlier versions return every
            // output device.
            List<AudioDeviceInfo> communicationDevices = audioManager.getAvailableCommunicationDevices();
            return communicationDevices;
        }
        // Before API 31 the output array is wrapped as a List, so both branches return a list of
        // AudioDeviceInfo.
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        return ProfilingTriggerFactory.asList(devices);
    }

    /**
     * Undoes call routing: speaker off, then the communication device cleared on API 31 and above,
     * or Bluetooth SCO stopped if it is on for older versions, then the mode set back to normal.
     */
    public static final void resetAudioRouting(AudioManager audioManager) {
        audioManager.setSpeakerphoneOn(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice();
        } else if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // Speakerphone is switched off again after returning to MODE_NORMAL, so it is off as the
        // final step.
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Below API 26 the shared empty list is returned. Otherwise each stored active call is looked
     * up by id, and calls without a live connection are left out, so the result can be shorter
     * than the stored list.
     */
    public static final List getActiveCallConnections(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return EmptyLists.EMPTY;
        }
        Iterable activeCalls = SharedPreferencesUtilsKt.getDataActiveCalls(context);
        ArrayList connections = new ArrayList();
        for (Data data : (Iterable<Data>) activeCalls) {
            CallkitConnection callkitConnection = CallkitConnection.Companion.find(data.getId());
            if (callkitConnection != null) {
                connections.add(callkitConnection);
            }
        }
        return connections;
    }

    /**
     * Any type not listed returns null, so callers must handle a missing kind.
     */
    public static final VoiceOutputKind toOutputDevice(int type) {
        switch (type) {
            case 1:
                return VoiceOutputKind.Earpiece;
            case 2:
                return VoiceOutputKind.Speaker;
            case 3:
            case 4:
                return VoiceOutputKind.Wired;
            case 7:
                return VoiceOutputKind.Bluetooth;
            case 22:
                return VoiceOutputKind.Usb;
            case 23:
                return VoiceOutputKind.HearingAid;
            case 26:
            case 27:
                return VoiceOutputKind.BluetoothLe;
            default:
                return null;
        }
    }
}
