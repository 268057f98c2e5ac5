// Stands for the system profiling service's trigger registration (API 36's
// ProfilingManager.addProfilingTriggers, which the API 35 host lacks): it keeps what is registered.
package compat;

import android.os.ProfilingTrigger;
import java.util.ArrayList;
import java.util.List;

public class ProfilingManager {
    public final ArrayList<ProfilingTrigger> triggers = new ArrayList<>();

    public void addProfilingTriggers(List<ProfilingTrigger> added) {
        triggers.addAll(added);
    }
}
