// Stands for Play services' base client under this renamed name: p is the service id, v the
// connection info (null before connecting), n() whether it is still connecting.
package com.google.android.gms.common.internal;

public class a_2 implements M2.f_2 {
    public final int p;
    public O2.K_2 v;
    public boolean connecting;

    public a_2(int serviceId) {
        this.p = serviceId;
    }

    public boolean n() {
        return connecting;
    }
}
