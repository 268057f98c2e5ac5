// Stands for the HTTP cache's entry editor: each value of the entry is written to a temporary file
// through a channel; abort drops those files.
package session;

import channel.EventChannel;

import java.io.File;
import java.io.IOException;

public class SessionStore {
    public final File dir;
    public final String key;

    public SessionStore(File dir, String key) {
        this.dir = dir;
        this.key = key;
    }

    public EventChannel openChannel(int index) {
        return new EventChannel(new File(dir, key + "." + index + ".tmp"));
    }

    public void abort() throws IOException {
        File[] files = dir.listFiles((d, name) -> name.startsWith(key + ".") && name.endsWith(".tmp"));
        for (File file : files == null ? new File[0] : files) {
            if (!file.delete()) {
                throw new IOException("failed to delete " + file);
            }
        }
    }
}
