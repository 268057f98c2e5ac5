package app.json;

import L3.f_2;
import L3.g_2;

import java.io.IOException;

/**
 * Kind 0 writes a String as a bare JSON string. Any other kind writes a Boolean as a JSON boolean.
 */
public final class ValueEncoder implements f_2 {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object target, Object sink) throws IOException {
        switch (this.kind) {
            case 0:
                String text = (String) target;
                g_2 stringContext = (g_2) sink;
                ObjectEncoder fallback = N3.d_2.e;
                stringContext.c(text);
                return;
            default:
                Boolean flag = (Boolean) target;
                g_2 booleanContext = (g_2) sink;
                ObjectEncoder defaultFallback = N3.d_2.e;
                // A null Boolean fails on unboxing here.
                booleanContext.d(flag);
                return;
        }
    }
}
