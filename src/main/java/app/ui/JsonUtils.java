/*
 * Delegates to org.json's quote, so hand-built JSON bodies get correctly escaped string literals.
 */
package app.ui;

import org.json.JSONObject;

/** JSON helpers for hand-built bodies. */
public abstract class JsonUtils {
    /** The value as a quoted, escaped JSON string. */
    public static String quote(String value) {
        return JSONObject.quote(value);
    }
}
