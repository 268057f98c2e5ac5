// Stands for Play services' Status: the status code and the connection result if any.
package com.google.android.gms.common.api;

public final class Status {
    public final int statusCode;
    public final L2.ConnectionResult connectionResult;

    public Status(int statusCode, L2.ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.connectionResult = connectionResult;
    }
}
