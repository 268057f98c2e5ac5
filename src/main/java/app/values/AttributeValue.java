/*
 * Boxes one long or String as an Object; FileStore.toJson unwraps value when it writes a report.
 */
package app.values;

/** One attribute value of a report. */
public class AttributeValue {
    public final Object value;

    public AttributeValue(Object value) {
        this.value = value;
    }

    public static AttributeValue of(long value) {
        return new AttributeValue(value);
    }

    public static AttributeValue of(String value) {
        return new AttributeValue(value);
    }
}
