/*
 * Exercises `SwitchFunction`, a single function type whose behaviour is picked by the integer kind
 * passed to its constructor. `apply` builds one per call and invokes it with a value. Each
 * assertion checks either the returned value or, for kinds that mutate their argument
 * (preferences, descriptor builders), the state left behind. The kinds shown cover preference
 * pruning, constant results, SQL-like string building, JSON key formatting, descriptor element
 * registration and a cast.
 */
package app.distributor;

import static org.junit.Assert.*;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElementKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.Key;
import preferences.PreferencesCallback;
import storage.DailyUsage;

@RunWith(RobolectricTestRunner.class)
public class SwitchFunctionTest {
    /**
     * A fresh instance per call, so no state carries between applications.
     */
    static Object apply(int kind, Object value) {
        return new SwitchFunction(kind).invoke(value);
    }

    @Test
    public void dailyUsageKeepsTodayOnly() {
        // Day string for now, in the same format the pruning compares against.
        String today = DailyUsage.dayOf(System.currentTimeMillis());
        Key<Set<String>> used = new Key<>("used"), old = new Key<>("old");
        Key<String> name = new Key<>("name");
        PreferencesCallback preferences = new PreferencesCallback();
        preferences.set(used, Set.of(today, "2000-01-01"));
        preferences.set(old, Set.of("2000-01-01"));
        preferences.set(name, "kept");
        // Kind 1 keeps only today's entry in `used`, removes `old` because it holds only a past
        // day, leaves unrelated keys, and writes `countKey` as 1L.
        apply(1, preferences);
        assertEquals(Map.of(used, Set.of(today), name, "kept", DailyUsage.countKey, 1L), preferences.values);
        preferences.set(used, Set.of("2000-01-02"));
        // With only a past day left in `used`, both `used` and the count key are removed, leaving
        // just `name`.
        apply(1, preferences);
        assertEquals(Map.of(name, "kept"), preferences.values);
    }

    @Test
    public void formsAndCasts() {
        // Kind 2 returns true even for null; kind 3 returns null; kind 7 gives "column desc" in
        // lower case, while kind 8 reads "column" and "isAsc" from a map and gives upper case,
        // throwing when "isAsc" is missing.
        assertEquals(true, apply(2, null));
        assertNull(apply(3, new coroutines.ContextElement() {}));
        assertEquals("name desc", apply(7, new sorting.SortOrder("name", false)));
        assertEquals("date ASC", apply(8, Map.of("column", "date", "isAsc", true)));
        assertThrows(RuntimeException.class, () -> apply(8, Map.of("column", "date")));
        // Kind 12 builds "media_type = n"; kind 14 indents two spaces and prints the key name with
        // the array contents; kind 21 quotes the key, escaping its inner quote, then appends ":"
        // and the element.
        assertEquals("media_type = 3", apply(12, 3));
        assertEquals("  blob = [1, 2]", apply(14, new SimpleEntry<>(new Key<>("blob"), new byte[]{1, 2})));
        assertEquals("\"a\\\"b\":1", apply(21, new SimpleEntry<>("a\"b", JsonElementKt.JsonPrimitive(1))));
        // Kind 20 registers the five JSON element subtypes on the builder; applying it twice
        // repeats element names, which the builder refuses with `IllegalArgumentException`.
        SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.serialization.json.JsonElement", new SerialDescriptor[0], builder -> {
            apply(20, builder);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), kotlin.collections.CollectionsKt.toList(SerialDescriptorKt.getElementNames(descriptor)));
        assertEquals("kotlinx.serialization.json.JsonNull", descriptor.getElementDescriptor(1).getSerialName());
        assertThrows(IllegalArgumentException.class, () -> SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.serialization.json.JsonElement", new SerialDescriptor[0], builder -> {
            apply(20, builder);
            apply(20, builder);
            return Unit.INSTANCE;
        }));
        // Kind 29 casts its argument to a throwable, so a string fails with `ClassCastException`.
        assertThrows(ClassCastException.class, () -> apply(29, "not a throwable"));
    }
}
