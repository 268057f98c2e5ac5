// Stands for API 36's ProfilingTrigger, which the API 35 host lacks: the kind of system event
// that starts a profile.
package android.os;

public final class ProfilingTrigger {
    public final int triggerType;

    ProfilingTrigger(int triggerType) {
        this.triggerType = triggerType;
    }

    public static final class Builder {
        final int triggerType;

        public Builder(int triggerType) {
            this.triggerType = triggerType;
        }

        public ProfilingTrigger build() {
            return new ProfilingTrigger(triggerType);
        }
    }
}
