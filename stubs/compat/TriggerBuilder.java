// Stands for the outlined API 36 helpers that make ProfilingTrigger builders.
package compat;

import android.os.ProfilingTrigger;

public abstract class TriggerBuilder {
    public static Object newBuilder(int triggerType) {
        return new ProfilingTrigger.Builder(triggerType);
    }

    public static ProfilingTrigger.Builder asBuilder(Object builder) {
        return (ProfilingTrigger.Builder) builder;
    }
}
