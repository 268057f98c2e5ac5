// Stands for Play services' ApiException under this renamed name: m is its status.
package M2;

import com.google.android.gms.common.api.Status;

public class h_2 extends Exception {
    public final Status m;

    public h_2(Status status) {
        super(status.m + ": ");
        this.m = status;
    }
}
