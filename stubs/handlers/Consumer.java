// Stands for the WebRTC plugin's small consumers, by kind; what another issue fills throws
// UnsupportedOperationException.
package handlers;

public class Consumer implements java.util.function.Consumer<Object> {
    public final int kind;

    public Consumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        throw new UnsupportedOperationException("Consumer kind " + kind);
    }
}
