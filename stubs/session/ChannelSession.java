// Stands for a connection library's session: the manager of its connection attempts.
package session;

import connection.ConnectionManager;

public class ChannelSession {
    public final ConnectionManager connectionManager = new ConnectionManager();
}
