// Stands for Firebase Installations' persisted installation under this renamed name: a() is its file.
package T3;

import java.io.File;

public class c_2 {
    public final File file;

    public c_2(File file) {
        this.file = file;
    }

    public File a() {
        return file;
    }
}
