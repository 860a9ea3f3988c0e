/*
 * Lets a ValueEncoder write exactly one value for the field that ProtobufEncoder stores in
 * pendingField. Strings go to encodeObjectValue and booleans to encodeIntValue, both with the
 * encoder's skipDefault setting. hasValue is reset by the encoder before each ValueEncoder call,
 * so a second add within the same call throws EncodingException.
 */
package protobuf;

import encoders.EncodingException;
import data.descriptor.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class ProtobufValueContext implements ValueEncoderContext {
    public FieldDescriptor pendingField;
    public boolean hasValue = false;
    public boolean skipDefault = false;
    public final ProtobufEncoder encoder;

    public ProtobufValueContext(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        if (!this.hasValue) {
            this.hasValue = true;
            this.encoder.encodeObjectValue(this.pendingField, str, this.skipDefault);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        if (!this.hasValue) {
            this.hasValue = true;
            this.encoder.encodeIntValue(this.pendingField, z ? 1 : 0, this.skipDefault);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
