// Stand-in for Glide's GifFrameLoader under its short name g_2 (X6): a is its GIF decoder, whose d is the raw data.
package X6;

import java.nio.ByteBuffer;

public class g_2 {
    public Decoder a;

    public static class Decoder {
        public ByteBuffer d;
    }
}
