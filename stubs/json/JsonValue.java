// Stands for kotlinx.serialization.json's JsonElement under this renamed name.
package json;

public abstract class JsonValue {}
