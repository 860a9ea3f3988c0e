// Stand-in for Glide's ByteBufferUtil under its short name a_2 (g7): d writes a buffer's remaining bytes to a file.
package g7;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class a_2 {
    private a_2() {
    }

    public static void d(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.write(buffer);
            channel.force(false);
        }
    }
}
