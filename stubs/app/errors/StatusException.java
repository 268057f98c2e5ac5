// Stands for Play services' ApiException under this name: status.code is its status code.
package app.errors;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(int code) {
        super(code + ": ");
        this.status = new Status(code);
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
