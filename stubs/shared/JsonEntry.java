// Stands for a plugin's entry read from a JSON object.
package shared;

import org.json.JSONObject;

public class JsonEntry {
    public final JSONObject json;

    public JsonEntry(JSONObject json) {
        this.json = json;
    }
}
