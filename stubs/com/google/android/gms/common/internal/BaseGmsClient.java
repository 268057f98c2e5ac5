// Stands for Play services' BaseGmsClient: the service id, the connection info (null before
// connecting), and whether it is still connecting.
package com.google.android.gms.common.internal;

public class BaseGmsClient implements M2.ApiClient {
    public final int serviceId;
    public O2.ConnectionInfo connectionInfo;
    public boolean connecting;

    public BaseGmsClient(int serviceId) {
        this.serviceId = serviceId;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
