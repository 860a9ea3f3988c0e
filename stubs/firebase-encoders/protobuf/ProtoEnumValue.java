// Stand-in for Firebase encoders-proto's ProtoEnum under the made-up name ProtoEnumValue: an enum with its
// own protobuf number.
package protobuf;

public interface ProtoEnumValue {
    int getNumber();
}
