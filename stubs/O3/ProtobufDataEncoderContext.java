// Stands for the map-entry field descriptors of Firebase encoders' ProtobufDataEncoderContext (in a
// renamed package).
package O3;

import L3.FieldDescriptor;

public final class ProtobufDataEncoderContext {
    public static final FieldDescriptor MAP_KEY_DESC = new FieldDescriptor("key");
    public static final FieldDescriptor MAP_VALUE_DESC = new FieldDescriptor("value");
}
