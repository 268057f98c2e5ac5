package app.json;

import O3.g_2;

import java.io.IOException;
import java.util.Map;

/**
 * Kind 1 writes a Map.Entry as two fields, key then value. Kind 0 and every other kind throw,
 * naming the target's class.
 */
public final class ObjectEncoder implements L3.d_2 {
    public final int kind;

    public ObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object target, Object sink) throws IOException {
        switch (this.kind) {
            case 0:
                ObjectEncoder fallback = N3.d_2.e;
                throw new L3.b_2("Couldn't find encoder for type ".concat(String.valueOf(target.getClass().getCanonicalName())));
            case 1:
                // A target that is not a Map.Entry fails here with ClassCastException.
                Map.Entry entry = (Map.Entry) target;
                L3.e_2 context = (L3.e_2) sink;
                context.e(g_2.g, entry.getKey());
                context.e(g_2.h, entry.getValue());
                return;
            default:
                throw new L3.b_2("Couldn't find encoder for type ".concat(String.valueOf(target.getClass().getCanonicalName())));
        }
    }
}
