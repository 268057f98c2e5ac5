// Stands for Play services' ApiException (in a renamed package): its status.
package M2;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // Unlike Play services, leaves off the status message after the colon.
        super(status.statusCode + ": ");
        this.status = status;
    }
}
