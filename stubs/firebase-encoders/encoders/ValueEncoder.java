// Stand-in for Firebase encoders' ValueEncoder (firebase-encoders) under the package name encoders: writes
// an object as one primitive value.
package encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object obj, ValueEncoderContext context) throws IOException;
}
