// Stand-in for Firebase encoders-proto's default object encoders (merged lambdas) under the made-up name
// DefaultObjectEncoder: kind 1 writes a map entry as its key (field 1) and value (field 2); any other kind
// is the fallback for a type without an encoder and throws.
package defaults;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;
import protobuf.ProtobufEncoder;

public final class DefaultObjectEncoder implements ObjectEncoder {
    public final int kind;

    public DefaultObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object obj, ObjectEncoderContext context) throws IOException {
        if (kind == 1) {
            Map.Entry entry = (Map.Entry) obj;
            context.add(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey());
            context.add(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
            return;
        }
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
