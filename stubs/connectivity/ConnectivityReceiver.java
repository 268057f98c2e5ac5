// Stands for the connectivity plugin's receiver: its event sink and the connectivity service it reads.
package connectivity;

import app.messaging.SinkBinder;

public class ConnectivityReceiver {
    public final Connectivity connectivity;
    public SinkBinder sink;

    public ConnectivityReceiver(Connectivity connectivity) {
        this.connectivity = connectivity;
    }
}
