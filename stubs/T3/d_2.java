// Stands for Firebase Installations under this renamed name; c holds the cached installation, id()
// reads its id, making a new one when the cache was cleared.
package T3;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class d_2 {
    public final c_2 c;

    public d_2(c_2 c) {
        this.c = c;
    }

    public synchronized String id() throws IOException {
        if (c.a().exists()) {
            return new String(Files.readAllBytes(c.a().toPath()), StandardCharsets.UTF_8);
        }
        String id = UUID.randomUUID().toString();
        Files.write(c.a().toPath(), id.getBytes(StandardCharsets.UTF_8));
        return id;
    }
}
