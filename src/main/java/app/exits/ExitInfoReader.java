/*
 * Turns one system exit record into an ExitRecord. parse copies the reason, timestamp and
 * description, and maps the numeric importance to a name through importanceName. For ANR exits
 * alone it also reads the attached trace stream into a string.
 */
package app.exits;

import android.app.ApplicationExitInfo;
import app.anr.ExitRecord;
import app.core.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads the process exit history through the activity manager that appConfig holds. */
public final class ExitInfoReader {
    public final AppConfig appConfig;

    public ExitInfoReader(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public static ExitRecord parse(ApplicationExitInfo info) {
        // Only an ANR (reason 6) carries a thread dump.
        String threadDump = null;
        if (info.getReason() == ApplicationExitInfo.REASON_ANR) {
            // The stream is closed by try-with-resources even when reading fails. Any exception
            // there leaves threadDump null, so the record is still built, just without a dump.
            try (InputStream in = info.getTraceInputStream()) {
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    // The collected bytes are decoded as UTF-8 into one string holding the whole
                    // trace.
                    threadDump = out.toString(StandardCharsets.UTF_8.name());
                }
            } catch (Exception e) {
                threadDump = null;
            }
        }
        return new ExitRecord(info.getReason(), info.getTimestamp(), importanceName(info.getImportance()), threadDump, info.getDescription());
    }

    /**
     * Only the listed values get their own name; anything else, such as 1000 or a negative value,
     * comes back as "GONE".
     */
    static String importanceName(int importance) {
        switch (importance) {
            case 100: return "FOREGROUND";
            case 125: return "FOREGROUND_SERVICE";
            case 200: return "VISIBLE";
            case 230: return "PERCEPTIBLE";
            case 300: return "SERVICE";
            case 325: return "TOP_SLEEPING";
            case 350: return "CANT_SAVE_STATE";
            case 400: return "CACHED";
            default: return "GONE";
        }
    }
}
