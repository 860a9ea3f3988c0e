// Stand-in for Firebase encoders' ObjectEncoder (firebase-encoders) under the package name encoders: writes
// an object's fields into a context.
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, ObjectEncoderContext context) throws IOException;
}
