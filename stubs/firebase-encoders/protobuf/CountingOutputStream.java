// Stand-in for Firebase encoders-proto's LengthCountingOutputStream under the made-up name
// CountingOutputStream: writes nothing and counts the bytes in length.
package protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long length = 0L;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b) {
        length += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        length += len;
    }
}
