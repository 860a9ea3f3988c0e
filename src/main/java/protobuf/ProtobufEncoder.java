/*
 * Writes objects in protobuf wire format into output. encodeObjectValue dispatches on the runtime
 * type: strings, byte arrays, numbers and booleans are written directly, and collections and maps
 * are expanded element by element. Other objects go to a registered ObjectEncoder, a registered
 * ValueEncoder through the shared valueContext, enum numbering, or the fallback encoder. Each
 * field key is the descriptor's Protobuf tag shifted left by three, with the wire type in the low
 * three bits.
 */
package protobuf;

import com.google.android.gms.internal.measurement.z2_2;

import defaults.DefaultObjectEncoder;

import encoders.EncodingException;
import data.descriptor.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoder implements ObjectEncoderContext {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    /**
     * Field descriptors named key and value carry Protobuf tags 1 and 2, the numbers protobuf uses
     * for the key and value of a map entry.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR = new FieldDescriptor("key", z2_2.o(z2_2.n(Protobuf.class, new ProtobufConfig(1))));
    public static final FieldDescriptor VALUE_DESCRIPTOR = new FieldDescriptor("value", z2_2.o(z2_2.n(Protobuf.class, new ProtobufConfig(2))));
    // Encoder applied to each entry of a map value
    public static final DefaultObjectEncoder DEFAULT_CONFIG = new DefaultObjectEncoder(1);
    public final DefaultObjectEncoder fallbackEncoder;
    /**
     * Both encoder maps are keyed by exact runtime class. Lookups use obj.getClass(), so a
     * subclass does not match its parent's entry.
     */
    public final HashMap objectEncoders;
    /**
     * Not final: encodeNested swaps it for a counting stream during the measuring pass and
     * restores it afterwards.
     */
    public OutputStream output;
    public final HashMap valueEncoders;
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);

    public ProtobufEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap map, HashMap map2, DefaultObjectEncoder fallback) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = fallback;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Fields added this way skip default values. Empty strings or byte arrays, zero numbers,
        // false, zero enum numbers and nested messages of length zero are not written.
        encodeObjectValue(fieldDescriptor, obj, true);
        return this;
    }

    public final void encodeObjectValue(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (!skipDefault || charSequence.length() != 0) {
                // Wire type 2 is length-delimited: the key, then the byte length as a varint, then
                // the UTF-8 bytes. For tag 1 and "hi", the output is 10, 2, 'h', 'i'.
                writeVarInt32((getProtobufTag(fieldDescriptor) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF8_CHARSET);
                writeVarInt32(bytes.length);
                this.output.write(bytes);
            }
        } else if (obj instanceof Collection) {
            // Elements are written as repeated fields under the same tag with skipDefault false,
            // so an empty string or a zero number still takes a slot.
            for (Object next : (Collection) obj) {
                encodeObjectValue(fieldDescriptor, next, false);
            }
        } else if (obj instanceof Map) {
            for (Object entry : ((Map) obj).entrySet()) {
                // Each Map.Entry becomes its own nested message under this field. It is encoded by
                // DEFAULT_CONFIG and written even when it measures zero bytes.
                encodeNested(DEFAULT_CONFIG, fieldDescriptor, entry, false);
            }
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (!skipDefault || doubleValue != 0.0d) {
                writeVarInt32((getProtobufTag(fieldDescriptor) << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!skipDefault || floatValue != 0.0f) {
                writeVarInt32((getProtobufTag(fieldDescriptor) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
        } else if (obj instanceof Number) {
            // Any other Number, such as Integer, Long, Short or Byte, is widened to long and
            // written with wire type 0. A negative value sign-extends and takes ten bytes.
            long longValue = ((Number) obj).longValue();
            if (!skipDefault || longValue != 0) {
                writeVarInt32(getProtobufTag(fieldDescriptor) << 3);
                writeVarInt64(longValue);
            }
        } else if (obj instanceof Boolean) {
            encodeIntValue(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
        } else {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (!skipDefault || bArr.length != 0) {
                    writeVarInt32((getProtobufTag(fieldDescriptor) << 3) | 2);
                    writeVarInt32(bArr.length);
                    this.output.write(bArr);
                }
            } else {
                Class<?> cls = obj.getClass();
                // Lookup order decides precedence. An ObjectEncoder for the exact class beats a
                // ValueEncoder, which beats the ProtoEnumValue and Enum handling, and the fallback
                // encoder takes anything left.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
                    return;
                }
                Class<?> cls2 = obj.getClass();
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(cls2);
                if (valueEncoder != null) {
                    ProtobufValueContext protobufValueContext = this.valueContext;
                    // The shared context is reset before each call, so the value encoder can add
                    // exactly one value for this field; a second add throws EncodingException.
                    protobufValueContext.hasValue = false;
                    protobufValueContext.pendingField = fieldDescriptor;
                    protobufValueContext.skipDefault = skipDefault;
                    valueEncoder.encode(obj, protobufValueContext);
                } else if (obj instanceof ProtoEnumValue) {
                    encodeIntValue(fieldDescriptor, ((ProtoEnumValue) obj).getNumber(), true);
                } else {
                    if (!(obj instanceof Enum)) {
                        encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
                        return;
                    }
                    encodeIntValue(fieldDescriptor, ((Enum) obj).ordinal(), true);
                }
            }
        }
    }

    public final void encodeIntValue(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        writeVarInt32((getProtobufTag(fieldDescriptor) << 3) | 0);
        writeVarInt32(i);
    }

    // The nested message is encoded once to measure its length, then written after its tag and length.
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        long size;
        // The nested encoder gets this same context, so during the first pass all of its writes,
        // including deeper nested messages, land in the counting stream. The encoder must produce
        // the same bytes on both passes, or the length prefix will not match what follows.
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            countingOutputStream.length = 0L;
            OutputStream o = this.output;
            this.output = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.output = o;
            }
            size = countingOutputStream.length;
        }
        // An empty nested message is dropped only when skipDefault is set. Map entries always get
        // a key and a zero length.
        if (skipDefault && size == 0L) {
            return;
        }
        writeVarInt32((getProtobufTag(fieldDescriptor) << 3) | 2);
        writeVarInt64(size);
        objectEncoder.encode(obj, this);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeIntValue(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        if (j == 0) {
            return this;
        }
        writeVarInt32(getProtobufTag(fieldDescriptor) << 3);
        writeVarInt64(j);
        return this;
    }

    public static int getProtobufTag(FieldDescriptor fieldDescriptor) {
        // The tag comes from the descriptor's Protobuf property, which must be a ProtobufConfig.
        // Without that property, encoding stops with EncodingException.
        Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufConfig) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void writeVarInt64(long j) throws IOException {
        // Emits seven bits per byte, lowest first, and sets the high bit while more bytes follow:
        // 300 becomes 0xAC then 0x02. The unsigned shift lets a negative value end after ten
        // bytes.
        while (((-128) & j) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }

    public final void writeVarInt32(int i) throws IOException {
        while ((i & -128) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }
}
