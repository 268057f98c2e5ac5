// Stands for Play services' Status: m is the status code, p the connection result if any.
package com.google.android.gms.common.api;

public final class Status {
    public final int m;
    public final L2.a_2 p;

    public Status(int statusCode, L2.a_2 connectionResult) {
        this.m = statusCode;
        this.p = connectionResult;
    }
}
