// Stands for the connectivity plugin's receiver: its event sink and the connectivity service it reads.
package connectivity;

import plugin.SuccessSink;

public class ConnectivityReceiver {
    public final Connectivity connectivity;
    public SuccessSink sink;

    public ConnectivityReceiver(Connectivity connectivity) {
        this.connectivity = connectivity;
    }
}
