/*
 * Abstract ApiCall subtype whose subclasses supply, for each connection record, an array of
 * features, an enabled flag and a priority. The constructor passes its int straight to ApiCall.
 */
package app.throttle;

import N2.ApiCall;
import N2.ConnectionRecord;

public abstract class RequestPolicy extends ApiCall {

    public abstract L2.Feature[] getConfigs(ConnectionRecord record);

    public abstract boolean isEnabled(ConnectionRecord record);

    public abstract int getPriority(ConnectionRecord record);

    public RequestPolicy(int i) {
        super(i);
    }
}
