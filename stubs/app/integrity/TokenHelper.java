// Stands for Play Integrity's standard-token service client: its logger and its connection.
package app.integrity;

import app.core.IntegrityHandler;

public class TokenHelper {
    public final IntegrityLogger logger = new IntegrityLogger();
    public final IntegrityHandler handler = new IntegrityHandler();
}
