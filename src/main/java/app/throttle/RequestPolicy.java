package app.throttle;

import N2.G_2;
import N2.r_2;

public abstract class RequestPolicy extends G_2 {

    /**
     * Subclasses supply the per-record configs, the enabled check and the priority.
     */
    public abstract L2.c_2[] getConfigs(r_2 record);

    public abstract boolean isEnabled(r_2 record);

    public abstract int getPriority(r_2 record);

    public RequestPolicy(int i) {
        super(i);
    }
}
