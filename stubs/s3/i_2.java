// Stands for Play services' TaskCompletionSource under this renamed name: d() sets the result once.
package s3;

public class i_2 {
    public boolean done;
    public Object result;

    public synchronized boolean d(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }
}
