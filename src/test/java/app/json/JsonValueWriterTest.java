/*
 * Checks how `JsonValueWriter` turns values into JSON text. Collections, arrays, maps and numbers
 * are handled directly. Other types go to the object encoders or value encoders registered by
 * class, and unregistered types go to the fallback encoder. Output goes through a `BufferedWriter`
 * into `out`, so a test must flush before reading it.
 */
package app.json;

import static org.junit.Assert.*;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.Priority;

@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {
    /**
     * Collects everything the writer produced, once flushed.
     */
    StringWriter out = new StringWriter();

    /**
     * `SimpleEntry` is written as an object by `ObjectEncoder(1)`, strings and booleans by value
     * encoders; `skipNulls` decides whether null map values are dropped.
     */
    JsonValueWriter writer(boolean skipNulls) {
        HashMap objectEncoders = new HashMap();
        objectEncoders.put(AbstractMap.SimpleEntry.class, new ObjectEncoder(1));
        // A registered Collection class is never reached: collections are written first.
        objectEncoders.put(ArrayList.class, new ObjectEncoder(0));
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(String.class, new ValueEncoder(0));
        valueEncoders.put(Boolean.class, new ValueEncoder(1));
        return new JsonValueWriter(new BufferedWriter(out), objectEncoders, valueEncoders, N3.JsonDataEncoderBuilder.DEFAULT_FALLBACK_ENCODER, skipNulls);
    }

    @Test
    public void writesEachKindOfValueInDispatchOrder() throws Exception {
        // Insertion order is kept, so the expected string can list the keys in a fixed order.
        Map value = new LinkedHashMap();
        value.put("n", 1.5);
        value.put("bytes", new byte[] {1, 2, 3});
        value.put("ints", new int[] {1, 2});
        value.put("list", new ArrayList(Arrays.asList("a", true)));
        value.put("entry", new AbstractMap.SimpleEntry("k", 2L));
        value.put("priority", Priority.HIGHEST);
        value.put("nil", null);
        JsonValueWriter writer = writer(true);
        writer.writeValue(value);
        writer.writer.flush();
        // Bytes {1,2,3} are written as the base64 string "AQID", an int array as a JSON array, 2L
        // as 2, the enum as its name, and "nil" is left out because nulls are skipped.
        assertEquals("{\"n\":1.5,\"bytes\":\"AQID\",\"ints\":[1,2],\"list\":[\"a\",true],\"entry\":{\"key\":\"k\",\"value\":2},\"priority\":\"HIGHEST\"}", out.toString());
    }

    @Test
    public void refusesNonStringKeysAndUnknownTypes() {
        // Map keys must be strings; an integer key fails the cast, and that failure is wrapped in
        // `EncodingException`.
        L3.EncodingException e = assertThrows(L3.EncodingException.class, () -> writer(false).writeValue(Map.of(1, "a")));
        assertTrue(e.getCause() instanceof ClassCastException);
        // `SimpleImmutableEntry` is not registered, so the fallback encoder fails with a message
        // naming the type.
        e = assertThrows(L3.EncodingException.class, () -> writer(false).writeValue(new AbstractMap.SimpleImmutableEntry("k", 1)));
        assertEquals("Couldn't find encoder for type java.util.AbstractMap.SimpleImmutableEntry", e.getMessage());
    }
}
