/*
 * AttributeValue subtype whose only constructor takes a String value.
 */
package attributes;

import app.values.AttributeValue;

/** A report attribute holding a string. */
public class StringAttribute extends AttributeValue {
    public StringAttribute(String value) {
        super(value);
    }
}
