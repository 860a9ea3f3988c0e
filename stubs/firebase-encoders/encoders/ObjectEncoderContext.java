// Stand-in for Firebase encoders' ObjectEncoderContext (firebase-encoders) under the package name encoders:
// adds a field's value.
package encoders;

import data.descriptor.FieldDescriptor;
import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}
