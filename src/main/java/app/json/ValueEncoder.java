/*
 * Emits one bare value through a ValueEncoderContext, choosing by the kind given at construction:
 * kind 0 treats the target as a String, and any other kind treats it as a Boolean. The target must
 * have that type, or the cast throws ClassCastException.
 */
package app.json;

import L3.ValueEncoderContext;

import java.io.IOException;

public final class ValueEncoder implements L3.ValueEncoder {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object target, Object sink) throws IOException {
        switch (this.kind) {
            case 0:
                String text = (String) target;
                ValueEncoderContext stringContext = (ValueEncoderContext) sink;
                stringContext.add(text);
                return;
            default:
                Boolean flag = (Boolean) target;
                ValueEncoderContext booleanContext = (ValueEncoderContext) sink;
                // The Boolean is unboxed to call add(boolean), so a null target throws
                // NullPointerException here.
                booleanContext.add(flag);
                return;
        }
    }
}
