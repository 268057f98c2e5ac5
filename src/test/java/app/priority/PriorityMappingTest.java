/*
 * Checks PriorityMapping in both directions. Every Priority survives toValue then fromValue, and
 * HIGHEST maps to 2. An unknown int such as 3 raises IllegalArgumentException naming the value,
 * and a null Priority raises IllegalStateException.
 */
package app.priority;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scheduling.Priority;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsBothWaysAndRejectsUnknownValues() {
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
        assertEquals("Unknown Priority for value 3", e.getMessage());
        assertThrows(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }
}
