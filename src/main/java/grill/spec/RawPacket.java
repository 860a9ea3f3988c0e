/*
 * Pairs an int code with a byte payload, both set at construction.
 */
package grill.spec;

public final class RawPacket {

    public final int code;
    public final byte[] payload;

    public RawPacket(int code, byte[] payload) {
        this.code = code;
        this.payload = payload;
    }
}
