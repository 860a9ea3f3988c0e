// Stand-in for Firebase encoders-proto's Protobuf.IntEncoding: how an int field is written.
package protobuf;

public enum IntEncoding {
    DEFAULT, SIGNED, FIXED
}
