/*
 * Lifecycle callbacks that each receive the Call, so one listener can track several calls at the
 * same time. onCallFailed receives the IOException that ended a call.
 */
package app.cache.recorder;

import http.RequestData;
import java.io.IOException;
import net.Call;
import net.Response;

/** Receives the steps of HTTP calls; a recorder is off until enabled. */
public abstract class CallListener {
    public abstract void enable();

    public abstract void disable();

    public abstract void onRequestStart(Call call);

    public abstract void onRequestHeaders(Call call, RequestData request);

    public abstract void onResponseHeadersRead(Call call, Response response);

    public abstract void onResponseHeadersEnd(Call call);

    public abstract void onCallFailed(Call call, IOException ioe);
}
