// Stands for a piece of the record plugin (obfuscated): its small tasks, by kind.
package A4;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class RecorderTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public RecorderTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14: {
                // The config a session runs with is reported to Dart.
                x4.RecordConfig config = (x4.RecordConfig) second;
                LinkedHashMap<String, Object> event = new LinkedHashMap<>();
                event.put("bitRate", config.bitRate);
                event.put("sampleRate", config.sampleRate);
                event.put("numChannels", config.numChannels);
                ((q4.RecorderHandler) first).sendEvent(java.util.Collections.singletonMap("config", event));
                return Unit.INSTANCE;
            }
            case 16:
                // A session ended after a failed start: its callback gets the failure.
                ((kotlin.jvm.functions.Function1) first).invoke(second);
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("A4.RecorderTask kind " + kind);
        }
    }
}
