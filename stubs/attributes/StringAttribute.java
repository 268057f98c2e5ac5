// Stands for the monitoring SDK's string attribute value under this renamed name.
package attributes;

public class StringAttribute {
    public final String value;

    public StringAttribute(String value) {
        this.value = value;
    }
}
