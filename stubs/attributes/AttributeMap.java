// Stands for the monitoring SDK's attributes builder under this renamed name: the collected attributes.
package attributes;

import java.util.LinkedHashMap;

public class AttributeMap {
    public final LinkedHashMap attributes = new LinkedHashMap();
}
