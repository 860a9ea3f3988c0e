// Stand-in for Firebase encoders-proto's @Protobuf (field number of a descriptor); ProtobufConfig is its
// instance built in code, so no member is declared here.
package protobuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
}
