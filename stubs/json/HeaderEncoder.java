// Stands for the served kotlinx Json (default settings) under this renamed name.
package json;

import kotlinx.serialization.json.Json;

public abstract class HeaderEncoder {
    public static final Json instance = Json.Default;
}
