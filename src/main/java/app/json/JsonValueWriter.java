/*
 * Streams Java values as JSON through an Android JsonWriter, and acts as both the named-field
 * context and the single-value context that encoders call back into. writeValue dispatches on
 * runtime type: null, numbers, byte arrays as Base64 text, other arrays and collections as JSON
 * arrays, String-keyed maps as objects, then the two per-class encoder maps, then enums by name,
 * and last the catch-all object encoder. writeField writes a member name and then recurses through
 * writeValue, so nested encoders re-enter this same instance and share its one writer. Callers
 * must emit names and values in the order JsonWriter expects inside whatever object or array is
 * already open.
 */
package app.json;

import L3.ValueEncoderContext;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements L3.ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter writer;
    /**
     * Keyed by exact runtime class; each entry is cast to L3.ObjectEncoder, and its output is
     * wrapped in a JSON object.
     */
    public final Map valueEncoders;
    /**
     * Consulted only when valueEncoders has no entry for the class; these encoders write one bare
     * value, with no surrounding braces.
     */
    public final Map fallbackEncoders;
    public final L3.ObjectEncoder objectEncoder;
    /**
     * When true, a field whose value is null is left out entirely instead of being written as
     * name: null.
     */
    public final boolean skipNulls;
    /**
     * Final and set to true in the constructor, so checkOpen as shown never throws for this
     * instance.
     */
    public final boolean active;

    public JsonValueWriter(BufferedWriter writer, HashMap encoders, HashMap supplemental, ObjectEncoder objectEncoder, boolean skipNulls) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.valueEncoders = encoders;
        this.fallbackEncoders = supplemental;
        this.objectEncoder = objectEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final L3.ObjectEncoderContext add(L3.FieldDescriptor descriptor, long value) throws IOException {
        // The name comes from the descriptor's field a and must be written before the value,
        // because JsonWriter pairs a name with the next value written.
        String name = descriptor.a;
        checkOpen();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final L3.ObjectEncoderContext add(L3.FieldDescriptor descriptor, int value) throws IOException {
        String name = descriptor.a;
        checkOpen();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final L3.ObjectEncoderContext add(L3.FieldDescriptor descriptor, Object value) throws IOException {
        // Goes through writeField, so a null value here follows the skipNulls rule.
        writeField(value, descriptor.a);
        return this;
    }

    /**
     * The order of checks matters: Number is tested before the array check, and byte[] is taken
     * before the generic array branch so that it becomes one Base64 string rather than a JSON
     * array of numbers, e.g. bytes {1,2,3} become "AQID".
     */
    public final void writeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return;
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return;
        } else if (value.getClass().isArray()) {
            int length;
            if (value instanceof byte[]) {
                byte[] byte1 = (byte[]) value;
                checkOpen();
                // flag 2 is Base64.NO_WRAP
                jsonWriter.value(Base64.encodeToString(byte1, 2));
                return;
            }
            // Each primitive array type has its own loop. Elements of Number[] and Object[]
            // recurse through writeValue, so nested arrays, collections and maps become nested
            // JSON arrays and objects.
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                int[] intCopy = (int[]) value;
                length = intCopy.length;
                for (int i = 0; i < length; i++) {
                    jsonWriter.value(intCopy[i]);
                }
            } else if (value instanceof long[]) {
                long[] longCopy = (long[]) value;
                length = longCopy.length;
                for (int i = 0; i < length; i++) {
                    long element = longCopy[i];
                    checkOpen();
                    jsonWriter.value(element);
                }
            } else if (value instanceof double[]) {
                double[] doubleCopy = (double[]) value;
                length = doubleCopy.length;
                for (int i = 0; i < length; i++) {
                    jsonWriter.value(doubleCopy[i]);
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleanCopy = (boolean[]) value;
                length = booleanCopy.length;
                for (int i = 0; i < length; i++) {
                    jsonWriter.value(booleanCopy[i]);
                }
            } else if (value instanceof Number[]) {
                Number[] numArray = (Number[]) value;
                length = numArray.length;
                for (int i = 0; i < length; i++) {
                    writeValue(numArray[i]);
                }
            } else {
                Object[] objArray = (Object[]) value;
                length = objArray.length;
                for (int i = 0; i < length; i++) {
                    writeValue(objArray[i]);
                }
            }
            jsonWriter.endArray();
            return;
        } else if (value instanceof Collection) {
            Collection collection = (Collection) value;
            // Any Collection, including a Set, becomes a JSON array in its iteration order.
            jsonWriter.beginArray();
            for (Object element : collection) {
                writeValue(element);
            }
            jsonWriter.endArray();
            return;
        } else if (value instanceof Map) {
            Map map = (Map) value;
            jsonWriter.beginObject();
            // Keys must be Strings. Any other key type is rethrown as L3.EncodingException, with the cast
            // failure as its cause.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    // Map values go through writeField, so with skipNulls set an entry whose value
                    // is null is dropped along with its key.
                    writeField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new L3.EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return;
        }
        // Lookup uses the exact class, so a subclass does not match an encoder registered for its
        // parent. The encoder writes fields back through this context's add methods between
        // beginObject and endObject.
        L3.Encoder encoder = (L3.ObjectEncoder) valueEncoders.get(value.getClass());
        if (encoder != null) {
            jsonWriter.beginObject();
            encoder.a(value, this);
            jsonWriter.endObject();
            return;
        }
        L3.Encoder valueEncoder = (L3.ValueEncoder) fallbackEncoders.get(value.getClass());
        if (valueEncoder != null) {
            // The fallback encoder writes a single value itself, for example through add(String)
            // or add(boolean).
            valueEncoder.a(value, this);
            return;
        } else if (value instanceof Enum) {
            // An enum with no registered encoder is written as its constant name, e.g. a constant
            // RED becomes "RED".
            String name = ((Enum) value).name();
            checkOpen();
            jsonWriter.value(name);
            return;
        }
        jsonWriter.beginObject();
        // Every other type goes to the objectEncoder supplied at construction, inside an object.
        // What happens to an unregistered type depends on that encoder.
        this.objectEncoder.a(value, this);
        jsonWriter.endObject();
    }

    /**
     * With skipNulls set, a null value writes neither the name nor a value. Otherwise a null is
     * written as name: null. A non-null value always gets its name first and then goes through
     * writeValue.
     */
    public final void writeField(Object valueEncoder, String string) throws IOException {
        if (skipNulls) {
            if (valueEncoder != null) {
                checkOpen();
                writer.name(string);
                writeValue(valueEncoder);
                return;
            }
            return;
        }
        checkOpen();
        writer.name(string);
        if (valueEncoder == null) {
            writer.nullValue();
        } else {
            writeValue(valueEncoder);
        }
    }

    public final void checkOpen() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
