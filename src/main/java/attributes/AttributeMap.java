/*
 * Keeps report attributes in a LinkedHashMap, so insertion order is preserved.
 */
package attributes;

import java.util.LinkedHashMap;

/** Attributes collected for one report. */
public class AttributeMap {
    public final LinkedHashMap attributes = new LinkedHashMap();
}
