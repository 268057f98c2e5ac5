// Stands for kotlinx.serialization's KSerializer under this renamed name; the served one does the work.
package serializers;

public interface KSerializer extends kotlinx.serialization.KSerializer<Object> {}
