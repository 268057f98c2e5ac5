// Stands for Firebase encoders' JSON encoder builder: DEFAULT_FALLBACK_ENCODER is the default
// fallback, which refuses any type it is handed.
package N3;

import app.json.ObjectEncoder;

public final class JsonDataEncoderBuilder {
    public static final ObjectEncoder DEFAULT_FALLBACK_ENCODER = new ObjectEncoder(0);
}
