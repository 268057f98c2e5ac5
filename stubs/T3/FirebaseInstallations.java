// Stands for Firebase Installations; persistedInstallation holds the cached installation, id()
// reads its id, making a new one when the cache was cleared.
package T3;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class FirebaseInstallations {
    public final PersistedInstallation persistedInstallation;

    public FirebaseInstallations(PersistedInstallation persistedInstallation) {
        this.persistedInstallation = persistedInstallation;
    }

    public synchronized String id() throws IOException {
        if (persistedInstallation.getDataFile().exists()) {
            return new String(Files.readAllBytes(persistedInstallation.getDataFile().toPath()), StandardCharsets.UTF_8);
        }
        String id = UUID.randomUUID().toString();
        // Stores the bare id text, where Firebase Installations keeps a JSON record.
        Files.write(persistedInstallation.getDataFile().toPath(), id.getBytes(StandardCharsets.UTF_8));
        return id;
    }
}
