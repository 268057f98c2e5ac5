// Stands for a plugin's bridge holding the handlers that get its errors.
package q4;

import A4.EventHandler;
import A4.ResultHandler;

public class ChannelBridge {
    public final ResultHandler resultHandler;
    public final EventHandler eventHandler;

    public ChannelBridge(ResultHandler resultHandler, EventHandler eventHandler) {
        this.resultHandler = resultHandler;
        this.eventHandler = eventHandler;
    }
}
