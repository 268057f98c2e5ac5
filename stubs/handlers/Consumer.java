// Stands for the WebRTC plugin's small consumers, by kind (16: the audio engine's listener). The
// audio engine stand-in never calls its listener, so accept() refuses.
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
