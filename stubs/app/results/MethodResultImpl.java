// Stands for the Flutter engine's result given to a method call handler: the answer is kept in
// the fields and, when a reply is waiting, sent back encoded as an envelope.
package app.results;

import app.messaging.MethodResult;
import java.nio.ByteBuffer;
import java.util.function.Consumer;
import messages.StandardCodec;

public class MethodResultImpl implements MethodResult {
    public final Consumer<ByteBuffer> reply;
    public boolean answered;
    public boolean notImplemented;
    public Object value;
    public String errorCode;
    public String errorMessage;
    public Object errorDetails;

    public MethodResultImpl(Consumer<ByteBuffer> reply) {
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        // Nothing stops a second answer, which overwrites these fields and replies again;
        // Flutter's engine throws on a second reply to one message.
        answered = true;
        value = result;
        if (reply != null) {
            reply.accept(StandardCodec.INSTANCE.encodeSuccessEnvelope(result));
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        answered = true;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetails = errorDetails;
        if (reply != null) {
            reply.accept(StandardCodec.INSTANCE.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
        }
    }

    @Override
    public void notImplemented() {
        answered = true;
        notImplemented = true;
        if (reply != null) {
            reply.accept(null);
        }
    }
}
