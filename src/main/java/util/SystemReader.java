/*
 * networkTypes turns NetworkCapabilities into type names, and parseKilobytes takes the first
 * number from a /proc line. Both are static, so neither needs the logger an instance holds.
 */
package util;

import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads system state: the active network's types and values from /proc files. */
public class SystemReader {
    public final Object logger;

    public SystemReader(Object logger) {
        this.logger = logger;
    }

    /** The transports of the active network; "none" without internet, "other" for unknown ones. */
    public static List networkTypes(NetworkCapabilities capabilities) {
        ArrayList types = new ArrayList();
        // No capabilities, or no INTERNET capability, gives just ["none"], whatever transports
        // exist.
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            types.add("none");
            return types;
        }
        // The checks run in a fixed order and each can add a name; for example, Wi-Fi under a VPN
        // gives ["wifi", "vpn"], and Wi-Fi Aware counts as wifi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            types.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            types.add("bluetooth");
        }
        // Only when no listed transport matched, e.g. USB, does the list become ["other"].
        if (types.isEmpty()) {
            types.add("other");
        }
        return types;
    }

    /** "VmRSS:   1234 kB" gives 1234; a line without a number gives null. */
    public static Long parseKilobytes(String line) {
        Matcher matcher = Pattern.compile("\\d+").matcher(line);
        // Only the first run of digits counts; a run too long for a long makes valueOf throw
        // NumberFormatException.
        return matcher.find() ? Long.valueOf(matcher.group()) : null;
    }
}
