// Stand-in for Firebase encoders' ValueEncoderContext (firebase-encoders) under the package name encoders:
// takes the one primitive value.
package encoders;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
