// Stands for the cloud messaging RPC's static request counter under this renamed name.
package messaging;

public abstract class MessagingInfo {
    public static int code;
}
