// Stands for a piece of the record plugin (obfuscated): its small tasks, by kind.
package A4;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class a_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14: {
                // The config a session runs with is reported to Dart.
                x4.c_2 config = (x4.c_2) second;
                LinkedHashMap<String, Object> event = new LinkedHashMap<>();
                event.put("bitRate", config.b);
                event.put("sampleRate", config.c);
                event.put("numChannels", config.d);
                ((q4.g_2) first).b(java.util.Collections.singletonMap("config", event));
                return Unit.INSTANCE;
            }
            case 16:
                // A session ended after a failed start: its callback gets the failure.
                ((kotlin.jvm.functions.Function1) first).invoke(second);
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("A4.a_2 kind " + kind);
        }
    }
}
