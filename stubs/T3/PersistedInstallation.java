// Stands for Firebase Installations' persisted installation: getDataFile() is its file.
package T3;

import java.io.File;

public class PersistedInstallation {
    public final File file;

    public PersistedInstallation(File file) {
        this.file = file;
    }

    public File getDataFile() {
        return file;
    }
}
